// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The data of a bar chart (or the bars of a combined chart): its bar data sets and the bars' width. */
public class BarData extends ChartData {
    /** In x-axis units. */
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<? extends BarDataSet> dataSets) {
        super(dataSets);
    }

    /** Each bar's width, in x-axis units (centred on its entry's x). */
    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }
}
