/*
 * Anti-aliased paint that strokes when given 1 and fills for any other value.
 */
package unnamed;

import android.graphics.Paint;

public final class StylePaint extends Paint {
    public StylePaint(int i) {
        super(1);
        setStyle(i != 1 ? Style.FILL : Style.STROKE);
    }
}
