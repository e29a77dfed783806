// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;

import unnamed.LineDataSet;
import unnamed.Transformer3;

import java.util.List;

/**
 * A chart with an x axis and two y axes. onDraw scales the entries to the view (the axes' ranges:
 * the data's unless set) and draws the grid, the labels of the enabled axes, the limit lines, each
 * visible data set (bars for bar data sets, drawn first, else a line through the entries, smoothed when drawCubic,
 * filled below when asked (the app's line data sets by the renderer), with circles and icons at the points), and the marker at each highlighted
 * point. The shown x window is the data's range narrowed to the visible range's maximum, its left
 * edge where moveViewToX put it (kept inside the data); there is no touch zooming or dragging.
 */
public abstract class BarLineChartBase extends Chart {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = mViewPortHandler.getContentRect();
    /** Values to pixels for each y axis (for the renderer's fills). */
    private final Transformer3 leftTransformer = new Transformer3(mViewPortHandler);
    private final Transformer3 rightTransformer = new Transformer3(mViewPortHandler);
    private final LineChartRenderer.XBounds xBounds = new LineChartRenderer.XBounds();
    /** Values are drawn only while fewer than this many entries are visible. */
    protected int mMaxVisibleCount = 100;
    private float minOffset = 15f;
    private boolean dragEnabled = true;
    private boolean dragXEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum = 0f;
    private float viewLeftX = Float.NaN;
    private float windowLeft;
    private float windowRange = 1f;

    public BarLineChartBase(Context context) {
        this(context, null, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    /** In dp, around the drawing area. */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    private float extraBottomOffset = 0f;

    /** In dp, added below the drawing area (beside the x axis' labels). */
    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
        invalidate();
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /**
     * The drag, scale, pinch-zoom and double-tap flags set here are stored but never read, because
     * this stub has no touch handling. In MPAndroidChart these setters turn the matching gestures
     * on or off.
     */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        this.dragXEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /** The left edge of the shown x window. */
    public float getLowestVisibleX() {
        calculateAxes();
        return windowLeft;
    }

    public float getHighestVisibleX() {
        calculateAxes();
        return windowLeft + windowRange;
    }

    /** The width of the shown x window. */
    public float getVisibleXRange() {
        calculateAxes();
        return windowRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        this.visibleXRangeMinimum = minXRange;
        this.visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Puts the left edge of the shown window at xValue (kept inside the data's range). */
    public void moveViewToX(float xValue) {
        this.viewLeftX = xValue;
        invalidate();
    }

    /** Works out the axes' ranges from the data (the shown window's too). */
    protected void calcMinMax() {
        calculateAxes();
    }

    /** The x axis' lowest value (the data's, or the axis' own minimum when set). */
    public float getXChartMin() {
        calculateAxes();
        return xAxis.mAxisMinimum;
    }

    /** The x axis' highest value (the data's, or the axis' own maximum when set). */
    public float getXChartMax() {
        calculateAxes();
        return xAxis.mAxisMaximum;
    }

    /** The data changed: the data's bounds are gathered again from its data sets and the chart redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** The drawing area's offsets are worked out at each drawing (onDraw); asking again only redraws. */
    public void calculateOffsets() {
        invalidate();
    }

    private void calculateAxes() {
        float xMin = mData == null ? 0f : mData.getXMin();
        float xMax = mData == null ? 0f : mData.getXMax();
        float yMin = mData == null ? 0f : mData.getYMin();
        float yMax = mData == null ? 0f : mData.getYMax();
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
        float full = xAxis.mAxisRange;
        windowRange = Math.max(Math.min(full, visibleXRangeMaximum), Math.min(full, visibleXRangeMinimum));
        if (!(windowRange > 0f)) {
            windowRange = full;
        }
        float left = Float.isNaN(viewLeftX) ? xAxis.mAxisMinimum : viewLeftX;
        windowLeft = Math.max(xAxis.mAxisMinimum, Math.min(left, xAxis.mAxisMinimum + full - windowRange));
    }

    private YAxis axisOf(DataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    private float px(float x) {
        return content.left + (x - windowLeft) / windowRange * content.width();
    }

    private float py(float y, YAxis axis) {
        return content.bottom - (y - axis.mAxisMinimum) / axis.mAxisRange * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateAxes();
        float offset = Utils.convertDpToPixel(minOffset);
        float textSize = xAxis.getTextSize();
        paint.setTextSize(textSize);
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float rightWidth = rightLabels ? Math.max(Utils.convertDpToPixel(axisRight.getMinWidth()),
                paint.measureText(axisRight.getValueFormatter().getFormattedValue(axisRight.mAxisMaximum)) + offset / 2) : 0f;
        content.set(offset, offset, getWidth() - offset - rightWidth, getHeight() - offset - Utils.convertDpToPixel(extraBottomOffset) - (xLabels ? textSize * 1.5f : 0f));
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        mViewPortHandler.chartHeight = getHeight();
        prepareTransformer(leftTransformer, axisLeft);
        prepareTransformer(rightTransformer, axisRight);
        if (drawGridBackground) {
            fill(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        // The left axis gets grid lines and limit lines here but never labels, and neither y axis
        // gets an axis line. MPAndroidChart draws the left axis' labels and both axis lines when
        // they are enabled.
        drawYAxis(canvas, axisLeft, false);
        drawYAxis(canvas, axisRight, rightLabels);
        drawXAxis(canvas, xLabels, textSize);
        if (drawBorders) {
            stroke(Color.BLACK, 1f, null);
            canvas.drawRect(content, paint);
        }
        if (mData != null) {
            int save = canvas.save();
            canvas.clipRect(content);
            // the bars first, the lines over them
            for (DataSet set : mData.getDataSets()) {
                if (set.getEntryCount() > 0 && set instanceof BarDataSet) {
                    drawBars(canvas, set);
                }
            }
            for (DataSet set : mData.getDataSets()) {
                if (set.getEntryCount() > 0 && !(set instanceof BarDataSet)) {
                    drawLine(canvas, set);
                }
            }
            canvas.restoreToCount(save);
        }
        positionHighlights();
        drawHighlighted(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean labels) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Grid lines and labels sit at evenly spaced values from the range's two ends.
            // MPAndroidChart rounds the step to a significant interval and places them at its
            // multiples.
            float value = axis.mAxisMinimum + axis.mAxisRange * i / (count - 1);
            float y = py(value, axis);
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (labels) {
                fill(axis.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                int save = canvas.save();
                canvas.rotate(axis.getLabelRotationAngle(), content.right + axis.getXOffset(), y);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), content.right + axis.getXOffset(),
                        y + paint.getTextSize() / 3, paint);
                canvas.restoreToCount(save);
            }
        }
        // Only the line is drawn and a limit line's label is ignored, whereas MPAndroidChart draws
        // a set label beside the line.
        for (LimitLine line : axis.getLimitLines()) {
            if (line.isEnabled()) {
                float y = py(line.getLimit(), axis);
                stroke(line.getLineColor(), line.getLineWidth(), line.getDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean labels, float textSize) {
        if (!xAxis.isEnabled()) {
            return;
        }
        stroke(xAxis.getAxisLineColor(), 1f, xAxis.getAxisLineDashEffect());
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        int count = xAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // The x labels are evenly spaced across the shown window, including its exact edges,
            // rather than at the rounded interval multiples MPAndroidChart computes.
            float value = windowLeft + windowRange * i / (count - 1);
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                stroke(xAxis.getGridColor(), xAxis.getGridLineWidth(), xAxis.getGridDashEffect());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (labels) {
                fill(xAxis.getTextColor());
                paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                int save = canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, content.bottom + textSize * 1.2f);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x, content.bottom + textSize * 1.2f, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    /** Values to the pixels px/py give: the shown x window and the axis' range onto the drawing area. */
    private void prepareTransformer(Transformer3 trans, YAxis axis) {
        trans.setScaleAndOffset(windowLeft, windowRange, axis.mAxisRange, axis.mAxisMinimum);
        trans.alignToBottom();
    }

    private void drawLine(Canvas canvas, DataSet set) {
        YAxis axis = axisOf(set);
        List<Entry> entries = set.getValues();
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = px(e.getX());
            float y = py(e.getY(), axis);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getDrawCubic()) {
                // control points along the neighbours' slopes, a fifth of the way
                Entry prev = entries.get(i - 1);
                Entry before = entries.get(Math.max(0, i - 2));
                Entry next = entries.get(Math.min(entries.size() - 1, i + 1));
                float prevX = px(prev.getX());
                float prevY = py(prev.getY(), axis);
                path.cubicTo(prevX + (x - px(before.getX())) * 0.2f, prevY + (y - py(before.getY(), axis)) * 0.2f,
                        x - (px(next.getX()) - prevX) * 0.2f, y - (py(next.getY(), axis) - prevY) * 0.2f, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.getDrawFilled() && entries.size() > 1 && set instanceof LineDataSet && mRenderer instanceof LineChartRenderer) {
            // the renderer fills the visible entries
            xBounds.set(set, windowLeft, windowLeft + windowRange);
            ((LineChartRenderer) mRenderer).drawDataSet(canvas, (LineDataSet) set,
                    axisOf(set) == axisRight ? rightTransformer : leftTransformer, xBounds);
        } else if (set.getDrawFilled() && entries.size() > 1) {
            Path filled = new Path(path);
            filled.lineTo(px(entries.get(entries.size() - 1).getX()), content.bottom);
            filled.lineTo(px(entries.get(0).getX()), content.bottom);
            filled.close();
            Drawable drawable = set.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(filled);
            if (drawable != null) {
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
            } else {
                canvas.drawColor((set.getFillColor() & 0x00ffffff) | (set.getFillAlpha() << 24));
            }
            canvas.restoreToCount(save);
        }
        stroke(set.getColor(), set.getLineWidth(), null);
        canvas.drawPath(path, paint);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY(), axis);
            if (set.getDrawCircles()) {
                fill(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleSize(), paint);
                if (set.getDrawCircleHole()) {
                    fill(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleSize() / 2f, paint);
                }
            }
            drawIcon(canvas, set, e, x, y);
        }
    }

    private void drawBars(Canvas canvas, DataSet set) {
        YAxis axis = axisOf(set);
        List<Entry> entries = set.getValues();
        // a bar data's bar width (in x units) when the chart has one, else 80% of an even share
        BarData barData = mData instanceof CombinedData ? ((CombinedData) mData).getBarData()
                : mData instanceof BarData ? (BarData) mData : null;
        float halfWidth = barData != null ? barData.getBarWidth() / windowRange * content.width() / 2f
                : content.width() / Math.max(1, entries.size()) * 0.4f;
        float zero = py(Math.max(axis.mAxisMinimum, Math.min(axis.mAxisMaximum, 0f)), axis);
        fill(set.getColor());
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY(), axis);
            canvas.drawRect(x - halfWidth, Math.min(y, zero), x + halfWidth, Math.max(y, zero), paint);
            drawIcon(canvas, set, e, x, y);
        }
    }

    private void drawIcon(Canvas canvas, DataSet set, Entry e, float x, float y) {
        Drawable icon = e.getIcon();
        if (icon != null && set.isDrawIconsEnabled()) {
            int w = icon.getIntrinsicWidth() / 2;
            int h = icon.getIntrinsicHeight() / 2;
            icon.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
            icon.draw(canvas);
        }
    }

    /** Each highlight's drawing position (getMarkerPosition) at its entry. */
    private void positionHighlights() {
        if (mData == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            DataSet set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : mData.getEntryForHighlight(h);
            if (e != null) {
                h.setDraw(px(e.getX()), py(e.getY(), axisOf(set)));
            }
        }
    }

    /** Draws the marker at each highlighted point inside the drawing area. */
    protected void drawHighlighted(Canvas canvas) {
        if (mData == null || !valuesToHighlight() || !mDrawMarkers) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            DataSet set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float x = h.getDrawX();
            float y = h.getDrawY();
            if (!content.contains(x, y)) {
                continue;
            }
            if (getMarker() != null) {
                getMarker().refreshContent(e, h);
                getMarker().draw(canvas, x, y);
            }
        }
    }

    private void fill(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(color);
    }

    private void stroke(int color, float width, DashPathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
        paint.setColor(color);
    }
}
