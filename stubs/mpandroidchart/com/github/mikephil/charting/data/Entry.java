/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.data;

/** One value of a data set, placed at an x index (the position of its x label). */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
