/*
 * Reads three TextView settings through static helpers: the maximum line count, the minimum line
 * count and whether font padding is included.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewUtils {
    public static int getMaxLines(final TextView textView) {
        return textView.getMaxLines();
    }
    public static int getMinLines(final TextView textView) {
        return textView.getMinLines();
    }
    public static boolean getIncludeFontPadding(final TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
