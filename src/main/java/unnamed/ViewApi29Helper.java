/*
 * Static pass-throughs to View methods, each forwarding its arguments unchanged and returning the
 * View's result. These methods exist only on devices at that API level or newer.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

// Direct calls to View methods added in API 29
public abstract class ViewApi29Helper {
    public static List<Rect> getExclusionRects(View view) {
        return view.getSystemGestureExclusionRects();
    }

    /**
     * Replaces the view's gesture exclusion rectangles with the given list.
     */
    public static void setExclusionRects(View view, List<Rect> list) {
        view.setSystemGestureExclusionRects(list);
    }

    public static View.AccessibilityDelegate getViewAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void saveStyleableAttributeData(@NonNull View view, @NonNull Context context, @NonNull int[] iArr, AttributeSet attributeSet, @NonNull TypedArray typedArray, int i, int i2) {
        // Records this styleable's attribute resolution on the view, which the platform exposes
        // for layout inspection.
        view.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }
}
