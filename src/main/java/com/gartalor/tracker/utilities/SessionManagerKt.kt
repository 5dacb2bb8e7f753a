/*
 * Declares a single preference key string that is visible only within this file.
 */
package com.gartalor.tracker.utilities

private const val KEY_SAVED_AT = "key_saved_at"
