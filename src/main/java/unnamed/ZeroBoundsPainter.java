/*
 * Layer that keeps its base bounds computation but then reports empty bounds and draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsPainter extends HolderOptions {
   public ZeroBoundsPainter(com.airbnb.lottie.LottieDrawable holder, HolderSettings settings) {
      super(holder, settings);
   }

   @Override
   public final void computeBounds(RectF bounds, Matrix matrix, boolean applyParents) {
      super.computeBounds(bounds, matrix, applyParents);
      // Super runs first, and then every edge of its result is set to zero, so callers always get
      // a zero-size rectangle at the origin.
      bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
   }

   @Override
   public final void draw(Canvas canvas, Matrix matrix, int alpha) {
   }
}
