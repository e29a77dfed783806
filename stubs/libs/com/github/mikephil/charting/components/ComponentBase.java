// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** What every part of a chart has: whether it is drawn, its text colour and offsets. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private final float xOffset = 5f;
    private float yOffset = 5f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    /** The same as isEnabled, for callers that read enabled. */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    /** The labels' text size in pixels; unset, the library's 10 dp. */
    private float textSize = Float.NaN;

    public float getTextSize() {
        return Float.isNaN(textSize) ? Utils.convertDpToPixel(10f) : textSize;
    }

    /** The labels' text size in dp, kept within 6..24 dp (stored in pixels), as the library's. */
    public void setTextSize(float size) {
        this.textSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
