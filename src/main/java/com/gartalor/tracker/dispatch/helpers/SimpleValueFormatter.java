package com.gartalor.tracker.dispatch.helpers;

import com.github.mikephil.charting.utils.ValueFormatter;

/**
 * Writes the value above a chart bar as a whole number: the charts show job, sales and service
 * counts, so 3.0 reads "3", not "3.0".
 */
public class SimpleValueFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
