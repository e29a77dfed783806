// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The data of a line chart: its data sets are drawn as lines (bar data sets as bars). */
public class LineData extends ChartData {
    public LineData() {
        super();
    }

    public LineData(DataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<? extends DataSet> dataSets) {
        super(dataSets);
    }
}
