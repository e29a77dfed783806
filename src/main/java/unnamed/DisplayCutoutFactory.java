package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import java.util.List;

/**
 * Builds platform display cutouts for DisplayCutoutHelper (androidx.core's DisplayCutoutCompat
 * does this in its API 28 helper): the safe insets and the bounding rectangles of the cutout.
 */
public final class DisplayCutoutFactory {
    private DisplayCutoutFactory() {
    }

    /** DisplayCutout exists from API 28 (P) on; below that there is nothing to build. */
    public static void requireSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            throw new UnsupportedOperationException(
                    "DisplayCutout needs API 28, this is " + Build.VERSION.SDK_INT);
        }
    }

    public static DisplayCutout build(Rect safeInsets, List<Rect> boundingRects) {
        return new DisplayCutout(safeInsets, boundingRects);
    }
}
