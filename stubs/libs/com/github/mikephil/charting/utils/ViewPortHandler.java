// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** The chart's drawing area in pixels, and whether a point lies in it. */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    /** The user's zoom and pan (scale, skew, translation). */
    public final Matrix viewMatrix = new Matrix();
    /** The chart view's height in pixels (set at each drawing). */
    public float chartHeight;

    public Matrix getMatrixTouch() {
        return viewMatrix;
    }

    /** Takes the new zoom and pan; the chart redraws when asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        viewMatrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return viewMatrix;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x - 1f <= contentRect.right;
    }

    public boolean isInBoundsY(float y) {
        return contentRect.top <= y && y <= contentRect.bottom;
    }
}
