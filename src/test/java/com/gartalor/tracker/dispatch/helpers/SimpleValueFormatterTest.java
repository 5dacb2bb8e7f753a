package com.gartalor.tracker.dispatch.helpers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Bar values are job counts and read as whole numbers. */
public class SimpleValueFormatterTest {

    @Test
    public void writesCountsWithoutDecimals() {
        SimpleValueFormatter formatter = new SimpleValueFormatter();
        assertEquals("3", formatter.getFormattedValue(3f));
        assertEquals("0", formatter.getFormattedValue(0f));
        assertEquals("12", formatter.getFormattedValue(12f));
    }
}
