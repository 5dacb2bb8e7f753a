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

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * A full pie: one slice per entry, sized by its share of the total, coloured from the data set's
 * colours in turn, with the formatted value (and, if enabled, the x label) on each slice.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawSliceText = true;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether each slice shows its share of the total in percent instead of its own value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    /** Whether each slice also shows its x label. */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieData data = getData();
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        float total = 0f;
        for (Entry e : entries) {
            total += Math.max(0f, e.getVal());
        }
        if (total <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        Paint slice = new Paint(Paint.ANTI_ALIAS_FLAG);
        slice.setStyle(Paint.Style.FILL);
        Paint text = textPaint(data.getValueTextColor(), data.getValueTextSize());
        text.setTextAlign(Paint.Align.CENTER);
        List<String> labels = data.getXVals();

        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = Math.max(0f, e.getVal()) / total * 360f;
            if (sweep <= 0f) {
                continue;
            }
            slice.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slice);

            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(middle) * radius * 0.6f;
            float y = cy + (float) Math.sin(middle) * radius * 0.6f;
            float value = usePercentValues ? e.getVal() / total * 100f : e.getVal();
            canvas.drawText(data.formatValue(value), x, y, text);
            int xIndex = e.getXIndex();
            if (drawSliceText && xIndex >= 0 && xIndex < labels.size() && labels.get(xIndex) != null) {
                canvas.drawText(labels.get(xIndex), x, y + text.getTextSize() * 1.2f, text);
            }
            angle += sweep;
        }
    }
}
