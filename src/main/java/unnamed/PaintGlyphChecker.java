/*
 * Static helper asking a Paint whether its typeface can draw the given string.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintGlyphChecker {
    public static boolean hasGlyph(Paint paint, String str) {
        return paint.hasGlyph(str);
    }
}
