// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a chart that shows lines and bars together: a line data and a bar data. Its data sets
 * are those of its parts, the line data's first, then the bar data's (a line data set keeps its
 * index in the line data); its bounds are those of both parts. It follows its parts after
 * notifyDataChanged (and after each setData).
 */
public class CombinedData extends ChartData {
    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    /** The parts present: the line data, then the bar data. */
    public List<ChartData> getAllData() {
        List<ChartData> all = new ArrayList<>();
        if (mLineData != null) {
            all.add(mLineData);
        }
        if (mBarData != null) {
            all.add(mBarData);
        }
        return all;
    }

    /** Gathers the parts' data sets and bounds (each part's from its data sets' present bounds). */
    @Override
    public void calcMinMax() {
        mDataSets.clear();
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (ChartData data : getAllData()) {
            data.calcMinMax();
            mDataSets.addAll(data.getDataSets());
            for (DataSet set : data.getDataSets()) {
                calcMinMax(set);
            }
        }
        if (mXMin > mXMax) {
            mXMin = mXMax = 0f;
        }
        if (mYMin > mYMax) {
            mYMin = mYMax = 0f;
        }
    }

    /** Narrows both parts' y bounds to the entries whose x lies in fromX..toX. */
    @Override
    public void calcMinMaxY(float fromX, float toX) {
        for (ChartData data : getAllData()) {
            data.calcMinMaxY(fromX, toX);
        }
        calcMinMax();
    }
}
