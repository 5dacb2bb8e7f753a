/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.components;

/** A bar chart's label axis. This stand-in draws no axis lines or grid, so the settings are accepted and have no effect. */
public class XAxis {

    /** Where the x labels go. */
    public enum XAxisPosition { TOP, BOTTOM }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setPosition(XAxisPosition pos) {
    }
}
