/*
 * Static helpers around DisplayCutout. One builds a cutout from a safe-inset rectangle and
 * bounding rectangles through DisplayCutoutFactory, after calling its requireSupported check. The
 * others return one safe inset or the bounding rectangles straight from an existing cutout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class DisplayCutoutHelper {
    public static DisplayCutout createDisplayCutout(Rect rect, List<Rect> list) {
        DisplayCutoutFactory.requireSupported();
        return DisplayCutoutFactory.build(rect, list);
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static List<Rect> getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }
}
