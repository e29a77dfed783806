// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** A data set the chart draws as bars from zero to each entry's y. */
public class BarDataSet extends DataSet {
    public BarDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
