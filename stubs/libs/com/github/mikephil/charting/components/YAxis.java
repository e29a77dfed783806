// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, left or right. Its automatic range leaves spaceTop and spaceBottom (percent of
 * the data's span) above and below the data.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    /** Labels beside the drawing area or inside it. */
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(YAxisLabelPosition position) {
        this.labelPosition = position;
    }

    private final AxisDependency axisDependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private float minWidth;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    /** In dp. */
    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float span = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - span / 100f * spaceBottom, dataMax + span / 100f * spaceTop);
    }
}
