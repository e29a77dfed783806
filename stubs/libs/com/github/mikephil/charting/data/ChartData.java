// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets one chart shows, in drawing order, and their common bounds. */
public class ChartData {
    protected List<DataSet> mDataSets;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public ChartData() {
        this(new ArrayList<DataSet>());
    }

    public ChartData(DataSet... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<? extends DataSet> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
        calcMinMax();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    /** Bounds over the visible data sets; with no entries at all they are 0. */
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (DataSet set : mDataSets) {
            calcMinMax(set);
        }
        if (mXMin > mXMax) {
            mXMin = mXMax = 0f;
        }
        if (mYMin > mYMax) {
            mYMin = mYMax = 0f;
        }
    }

    protected void calcMinMax(DataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        mXMin = Math.min(mXMin, set.getXMin());
        mXMax = Math.max(mXMax, set.getXMax());
        mYMin = Math.min(mYMin, set.getYMin());
        mYMax = Math.max(mYMax, set.getYMax());
    }

    /** Narrows the y bounds to the entries whose x lies in fromX..toX. */
    public void calcMinMaxY(float fromX, float toX) {
        for (DataSet set : mDataSets) {
            set.calcMinMaxY(fromX, toX);
        }
        calcMinMax();
    }

    /** The callers' name for calcMinMaxY. */
    public void setVisibleRange(float fromX, float toX) {
        calcMinMaxY(fromX, toX);
    }

    /** The callers' name for calcMinMaxY. */
    public void updateRange(float fromX, float toX) {
        calcMinMaxY(fromX, toX);
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** The callers' name for getXMax. */
    public float getMaxX() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }

    public DataSet getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    /** The first data set with this label, or null. */
    public DataSet getDataSetByLabel(String label) {
        for (DataSet set : mDataSets) {
            if (label == null ? set.getLabel() == null : label.equals(set.getLabel())) {
                return set;
            }
        }
        return null;
    }

    /** The data set's position in drawing order, or -1. */
    public int getIndexOfDataSet(DataSet set) {
        return mDataSets.indexOf(set);
    }

    /** The callers' name for getIndexOfDataSet. */
    public int indexOfDataSet(DataSet set) {
        return getIndexOfDataSet(set);
    }

    /** The callers' name for getIndexOfDataSet. */
    public int getDataSetIndex(DataSet set) {
        return getIndexOfDataSet(set);
    }

    /** The callers' name for getIndexOfDataSet. */
    public int getEntryIndex(DataSet set) {
        return getIndexOfDataSet(set);
    }

    public void addDataSet(DataSet set) {
        if (set == null) {
            return;
        }
        mDataSets.add(set);
        calcMinMax(set);
    }

    /**
     * The entry a highlight points at: in its data set, the entry at the highlight's x (the one
     * with its y when several share that x), else the entry nearest to that x; null when the data
     * set is missing or empty.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        DataSet set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null || set.getEntryCount() == 0) {
            return null;
        }
        Entry nearest = null;
        for (Entry e : set.getValues()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
            if (nearest == null || Math.abs(e.getX() - highlight.getX()) < Math.abs(nearest.getX() - highlight.getX())) {
                nearest = e;
            }
        }
        return nearest;
    }
}
