/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Vertical bars: one group per x index, one bar per data set in each group, each data set in its
 * own colour, with the formatted value over each bar and the x labels underneath. Axis, zoom,
 * highlight arrow and value-above-bar settings have no effect in this stand-in.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawHighlightArrow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    /** False here; {@link HorizontalBarChart} lays the bars out sideways. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        List<BarDataSet> sets = data.getDataSets();
        List<String> labels = data.getXVals();
        boolean horizontal = isHorizontal();

        int groups = labels.size();
        float min = 0f;
        float max = 0f;
        float widestValue = 0f;
        Paint text = textPaint(data.getValueTextColor(), data.getValueTextSize());
        for (BarDataSet set : sets) {
            for (BarEntry e : set.getYVals()) {
                groups = Math.max(groups, e.getXIndex() + 1);
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                widestValue = Math.max(widestValue, text.measureText(data.formatValue(e.getVal())));
            }
        }
        float range = max - min > 0f ? max - min : 1f;
        float textSize = text.getTextSize();
        float widestLabel = 0f;
        for (String label : labels) {
            widestLabel = Math.max(widestLabel, text.measureText(label == null ? "" : label));
        }

        // The plot area leaves room for the labels on one side and the value texts on the other.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (horizontal) {
            left += widestLabel + textSize / 2f;
            right -= widestValue + textSize / 2f;
        } else {
            top += textSize * 1.5f;
            bottom -= textSize * 1.5f;
        }
        float groupSize = (horizontal ? bottom - top : right - left) / groups;
        float slot = groupSize / Math.max(1, sets.size());

        Paint bar = new Paint();
        bar.setStyle(Paint.Style.FILL);
        RectF rect = new RectF();
        text.setTextAlign(horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            float gap = slot * set.getBarSpacePercent() / 100f;
            List<BarEntry> entries = set.getYVals();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                if (e.getXIndex() < 0) {
                    continue;
                }
                float start = e.getXIndex() * groupSize + s * slot + gap / 2f;
                float end = start + slot - gap;
                float zero = -min / range;
                float value = (e.getVal() - min) / range;
                String valueText = data.formatValue(e.getVal());
                if (horizontal) {
                    float w = right - left;
                    rect.set(left + Math.min(zero, value) * w, top + start,
                            left + Math.max(zero, value) * w, top + end);
                    canvas.drawText(valueText, rect.right + textSize / 4f,
                            rect.centerY() + textSize / 3f, text);
                } else {
                    float h = bottom - top;
                    rect.set(left + start, bottom - Math.max(zero, value) * h,
                            left + end, bottom - Math.min(zero, value) * h);
                    canvas.drawText(valueText, rect.centerX(), rect.top - textSize / 4f, text);
                }
                bar.setColor(set.getColor(i));
                canvas.drawRect(rect, bar);
            }
        }

        text.setTextAlign(horizontal ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (int g = 0; g < labels.size(); g++) {
            String label = labels.get(g) == null ? "" : labels.get(g);
            float middle = (g + 0.5f) * groupSize;
            if (horizontal) {
                canvas.drawText(label, left - textSize / 4f, top + middle + textSize / 3f, text);
            } else {
                canvas.drawText(label, left + middle, bottom + textSize * 1.2f, text);
            }
        }
    }
}
