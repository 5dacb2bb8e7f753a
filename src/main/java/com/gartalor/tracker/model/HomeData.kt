/*
 * Mutable holder pairing an id and item_pos with a title, compared field by field.
 */
package com.gartalor.tracker.model

data class HomeData (
    var id: Int,
    var item_pos: Int,
    var title: String
)
