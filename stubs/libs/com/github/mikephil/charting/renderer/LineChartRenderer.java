// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

// The first commit carries the library's line data set and value-to-pixel transformer under
// these names (unnamed.LineDataSet, unnamed.Transformer3).
import unnamed.LineDataSet;
import unnamed.Transformer3;

/**
 * Fills the area of a line chart's filled line data sets (the chart draws the lines themselves).
 * drawDataSet fills the visible entries down to the set's fill line (its fill formatter's
 * position); a subclass may fill another shape.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineChart mChart;
    /** Reused for each fill's outline. */
    protected Path mGenerateFilledPathBuffer = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    /** Fills the area between the entries bounds.min..bounds.max and the set's fill line. */
    public void drawDataSet(Canvas c, LineDataSet dataSet, Transformer3 trans, XBounds bounds) {
        if (bounds.range < 1) {
            return;
        }
        float fillY = dataSet.valueFormatter.calculateOffset(dataSet, mChart);
        float phaseY = mAnimator.getPhaseY();
        Path filled = mGenerateFilledPathBuffer;
        filled.reset();
        Entry first = dataSet.getEntryForIndex(bounds.min);
        filled.moveTo(first.getX(), fillY);
        for (int i = bounds.min; i <= bounds.min + bounds.range; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            filled.lineTo(e.getX(), e.getY() * phaseY);
        }
        filled.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).getX(), fillY);
        filled.close();
        trans.transformPath(filled);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, filled, drawable);
        } else {
            drawFilledPath(c, filled, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    /** Draws the drawable over the drawing area, inside the path (pixels). */
    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        drawable.setBounds((int) mViewPortHandler.contentRect.left, (int) mViewPortHandler.contentRect.top,
                (int) mViewPortHandler.contentRect.right, (int) mViewPortHandler.contentRect.bottom);
        drawable.draw(c);
        c.restoreToCount(save);
    }

    /** Fills the path (pixels) with the colour at the given alpha (0..255). */
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        int save = c.save();
        c.clipPath(filledPath);
        c.drawColor((fillAlpha << 24) | (fillColor & 0x00ffffff));
        c.restoreToCount(save);
    }

    /** The indices of a data set's entries in the shown x window (with one more on each side). */
    public static class XBounds {
        /** The first entry's index. */
        public int min;
        /** The last entry's index. */
        public int max;
        /** max - min. */
        public int range;

        public void set(DataSet dataSet, float lowX, float highX) {
            int count = dataSet.getEntryCount();
            int low = 0;
            int high = count - 1;
            for (int i = 0; i < count; i++) {
                float x = dataSet.getEntryForIndex(i).getX();
                if (x <= lowX) {
                    low = i;
                }
                if (x >= highX) {
                    high = i;
                    break;
                }
            }
            min = Math.max(0, low);
            max = Math.max(min, high);
            range = max - min;
        }
    }
}
