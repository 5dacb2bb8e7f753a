/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of entries drawn in one colour (or one colour per entry, cycling). The label has no
 * effect in this stand-in, which draws no legend.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> yVals;
    private final List<Integer> colors = new ArrayList<>();

    protected DataSet(List<T> yVals, String label) {
        this.yVals = yVals != null ? yVals : new ArrayList<T>();
        colors.add(Color.rgb(140, 234, 255));
    }

    /** The entries as given (the list is kept, not copied). */
    public List<T> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    /** Uses this one colour for every entry. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Uses these colours in turn, entry by entry. */
    public void setColors(List<Integer> newColors) {
        colors.clear();
        colors.addAll(newColors);
    }

    /** The colour for the entry at this position; colours repeat when there are fewer of them. */
    public int getColor(int index) {
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }
}
