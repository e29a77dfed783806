/*
 * Base drawable that paints one color whose alpha is the stored color's alpha scaled by the
 * drawable alpha; setColor and setAlpha each recompute that tint, and draw loads it into the
 * shared Paint before passing it to the subclass's drawWithPaint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class AlphaTintDrawable extends ViewState {
    public int baseColor;
    public final Paint paint;
    public int tintColor;

    public abstract void drawWithPaint(Canvas canvas, Paint paint2);

    public AlphaTintDrawable() {
        setColor(-1);
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setAntiAlias(true);
        paint2.setColor(this.tintColor);
    }

    @Override
    public final void setAlpha(int i) {
        this.alpha = i;
        // scale the base color's alpha by the drawable alpha, keep its RGB
        this.tintColor = ((((i + (i >> 7)) * (this.baseColor >>> 24)) >> 8) << 24) | ((this.baseColor << 8) >>> 8);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getColor() {
        return this.baseColor;
    }

    @Override
    public final void setColor(int i) {
        this.baseColor = i;
        // alpha + (alpha >> 7) turns 255 into 256 so full alpha survives the shift: drawable alpha
        // 128 with color alpha 255 gives 129 * 255 >> 8 = 128, while 255 keeps 0xFF.
        this.tintColor = ((i << 8) >>> 8) | ((((this.alpha + (this.alpha >> 7)) * (i >>> 24)) >> 8) << 24);
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint2 = this.paint;
        paint2.setColor(this.tintColor);
        drawWithPaint(canvas, paint2);
    }
}
