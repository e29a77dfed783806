// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served by any registry; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Unit conversion with the display's density. */
public final class Utils {
    private Utils() {
    }

    /** dp to pixels: 1.5 dp is 3 px on a density-2 display. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The callers' name for convertDpToPixel. */
    public static float dpToPx(float dp) {
        return convertDpToPixel(dp);
    }
}
