// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its grid, labels, limit lines and range. The range is the data's unless a minimum or
 * maximum is set; the chart writes the range it draws into mAxisMinimum, mAxisMaximum and mAxisRange.
 */
public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private DashPathEffect gridDashEffect;
    private DashPathEffect axisLineDashEffect;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private float labelRotationAngle;
    private ValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    /** In pixels; set in dp. */
    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float widthDp) {
        this.gridLineWidth = Utils.convertDpToPixel(widthDp);
    }

    /** Dashes for the grid lines (null: solid). */
    public DashPathEffect getGridDashEffect() {
        return gridDashEffect;
    }

    public void setGridDashEffect(DashPathEffect effect) {
        this.gridDashEffect = effect;
    }

    /** Dashes for the axis line (null: solid). */
    public DashPathEffect getAxisLineDashEffect() {
        return axisLineDashEffect;
    }

    public void setAxisLineDashEffect(DashPathEffect effect) {
        this.axisLineDashEffect = effect;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** The same as isDrawGridLinesEnabled, for callers that read drawGridLines. */
    public boolean getDrawGridLines() {
        return drawGridLines;
    }

    /** The same again, for callers that read isDrawGridLines. */
    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** The same as isDrawLabelsEnabled, for callers that read isDrawLabels. */
    public boolean isDrawLabels() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Clamped to 2..25 labels. */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
    }

    /** Degrees; the labels are drawn turned by it. */
    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter();
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    /** Whether the minimum is the one set (setAxisMinimum) rather than the data's. */
    public boolean isCustomAxisMin() {
        return customAxisMin;
    }

    public void setCustomAxisMin(boolean custom) {
        this.customAxisMin = custom;
    }

    public float getAxisRange() {
        return mAxisRange;
    }

    public void setAxisRange(float range) {
        this.mAxisRange = range;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    /** Takes the data's range unless a bound is custom. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? mAxisMinimum : dataMin;
        float max = customAxisMax ? mAxisMaximum : dataMax;
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
