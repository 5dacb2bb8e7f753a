/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.utils;

import java.util.Locale;

/** Shows a value with one decimal followed by " %", e.g. 12.5 becomes "12.5 %". */
public class PercentFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
