/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.utils;

/** Turns a chart value into the text drawn for it. */
public interface ValueFormatter {

    /** Returns the text to show for the given value. */
    String getFormattedValue(float value);
}
