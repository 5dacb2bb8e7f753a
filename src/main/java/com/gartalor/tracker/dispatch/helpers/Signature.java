package com.gartalor.tracker.dispatch.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.gartalor.tracker.helpers.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * The box the customer signs in with a finger. The complete job screens add it to their
 * signature layout, save it on submit and send what save returns as the signature.
 */
public class Signature extends View {

    private static final float STROKE_WIDTH = 5f;

    private final Paint myPaint = new Paint();
    private final Path myPath = new Path();
    // Nothing counts as a signature until the finger has drawn on the box.
    private boolean myIsSigned = false;

    public Signature(Context context, AttributeSet attrs) {
        super(context, attrs);
        myPaint.setAntiAlias(true);
        myPaint.setColor(Color.BLACK);
        myPaint.setStyle(Paint.Style.STROKE);
        myPaint.setStrokeJoin(Paint.Join.ROUND);
        myPaint.setStrokeCap(Paint.Cap.ROUND);
        myPaint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * Writes what aView shows (the signature layout holding this box) as a PNG to aFile and
     * returns the same PNG as Base64 text. Returns null when nothing was signed or the image
     * cannot be made or written; the screens treat null as a missing signature.
     */
    public String save(View aView, File aFile) {
        if (!myIsSigned) {
            return null;
        }
        try {
            Bitmap aBitmap = Bitmap.createBitmap(aView.getWidth(), aView.getHeight(), Bitmap.Config.RGB_565);
            Canvas aCanvas = new Canvas(aBitmap);
            aView.draw(aCanvas);
            ByteArrayOutputStream aStream = new ByteArrayOutputStream();
            aBitmap.compress(Bitmap.CompressFormat.PNG, 90, aStream);
            byte[] aBytes = aStream.toByteArray();
            FileOutputStream aOut = new FileOutputStream(aFile);
            try {
                aOut.write(aBytes);
            } finally {
                aOut.close();
            }
            return Base64.encodeToString(aBytes, Base64.DEFAULT);
        } catch (Exception e) {
            L.logDispatch("Signature save " + e);
            return null;
        }
    }

    /**
     * Wipes the box for a new signature.
     */
    public void clear() {
        myPath.reset();
        myIsSigned = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(myPath, myPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float aX = event.getX();
        float aY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The screens put the box in a scroll view; keep it from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                myPath.moveTo(aX, aY);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    myPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                myPath.lineTo(aX, aY);
                myIsSigned = true;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
