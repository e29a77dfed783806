// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.animation;

/**
 * The chart's animation phases: how far along x and y the data is drawn (0..1). The stand-in
 * does not animate, so both stay at 1 (everything drawn at its full height).
 */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
