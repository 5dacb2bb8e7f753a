/*
 * Stand-in for MPAndroidChart (old 2.x-style API), written for this project from the way the
 * Gartalor tracker calls it. It is not the library's code and holds only what the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

/**
 * A plain view that keeps the data it is given and draws it; with no entries it draws the
 * no-data text instead. The description, touch, highlight and animation settings have no effect
 * in this stand-in.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the data (not copied) and redraws. Null clears the chart. */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** The data last given to {@link #setData}, or null. */
    public T getData() {
        return data;
    }

    /** True when there is no data or no entry in it. */
    public boolean isEmpty() {
        return data == null || data.getYValCount() == 0;
    }

    public void setDescription(String description) {
    }

    /** Text drawn in place of the chart while it has no entries. */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** Second line drawn under the no-data text. */
    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    /** No animation in this stand-in: the chart is simply redrawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** This stand-in draws no highlights, so the values are ignored (null clears them). */
    public void highlightValues(Entry[] highlights) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isEmpty()) {
            drawData(canvas);
            return;
        }
        Paint paint = textPaint(Color.rgb(247, 189, 51), 12f);
        paint.setTextAlign(Paint.Align.CENTER);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (noDataText != null && noDataText.length() > 0) {
            canvas.drawText(noDataText, x, y, paint);
        }
        if (noDataTextDescription != null && noDataTextDescription.length() > 0) {
            canvas.drawText(noDataTextDescription, x, y + paint.getTextSize() * 1.5f, paint);
        }
    }

    /** Draws the kept data; called only when there is at least one entry. */
    protected abstract void drawData(Canvas canvas);

    /** An anti-aliased text paint of the given colour and size in dp. */
    protected Paint textPaint(int color, float sizeDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                getResources().getDisplayMetrics()));
        return paint;
    }
}
