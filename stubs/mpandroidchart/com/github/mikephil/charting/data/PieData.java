/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Pie chart data: one slice label per x index and a single data set. */
public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, single(dataSet));
    }

    private static List<PieDataSet> single(PieDataSet dataSet) {
        List<PieDataSet> list = new ArrayList<>();
        if (dataSet != null) {
            list.add(dataSet);
        }
        return list;
    }

    /** The pie's data set, or null if none was given. */
    public PieDataSet getDataSet() {
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }
}
