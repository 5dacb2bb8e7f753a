package com.gartalor.tracker.dispatch.helpers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line between the rows of a vertical list, none after the last row. The lists ask
 * for 1, 2 or 3: the line's thickness in dp.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint myPaint = new Paint();
    private final int myHeight;

    public SimpleDividerItemDecoration(Resources resources, int heightDp) {
        myHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                resources.getDisplayMetrics()));
        myPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        myPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Leaves room for the line under every row but the last.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int aPosition = parent.getChildAdapterPosition(view);
        if (aPosition != RecyclerView.NO_POSITION && aPosition < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, myHeight);
        } else {
            outRect.setEmpty();
        }
    }

    /**
     * Draws the line into the room left under each row, across the list's padded width.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int aLeft = parent.getPaddingLeft();
        int aRight = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View aChild = parent.getChildAt(i);
            int aPosition = parent.getChildAdapterPosition(aChild);
            if (aPosition == RecyclerView.NO_POSITION || aPosition >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams aParams = (RecyclerView.LayoutParams) aChild.getLayoutParams();
            int aTop = aChild.getBottom() + aParams.bottomMargin + Math.round(aChild.getTranslationY());
            canvas.drawRect(aLeft, aTop, aRight, aTop + myHeight, myPaint);
        }
    }
}
