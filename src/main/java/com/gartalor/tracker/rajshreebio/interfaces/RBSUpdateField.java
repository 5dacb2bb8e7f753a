/*
 * Single-method callback interface; OnUpdateField takes no arguments and returns nothing.
 */
package com.gartalor.tracker.rajshreebio.interfaces;

public interface RBSUpdateField {

    public void OnUpdateField();
}
