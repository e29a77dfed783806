// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** What the chart draws at each highlighted point: refreshed with the entry, then drawn there. */
public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
