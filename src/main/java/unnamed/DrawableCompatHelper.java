/*
 * Static pass-through calls to methods of Drawable, InsetDrawable and DrawableContainer state;
 * each forwards its arguments and returns the platform's own result.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;

/**
 * Предоставляет статические методы-обертки над Drawable
 */
public abstract class DrawableCompatHelper {

  /**
   * An auto-mirrored drawable is flipped horizontally when laid out right-to-left.
   */
  public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
    drawable.setAutoMirrored(mirrored);
  }

  public static Drawable getChild(DrawableContainer.DrawableContainerState drawableContainerState, int index) {
    return drawableContainerState.getChild(index);
  }

  public static Drawable getDrawable(InsetDrawable drawable) {
    return drawable.getDrawable();
  }

  public static boolean isAutoMirrored(Drawable drawable) {
    return drawable.isAutoMirrored();
  }

  /**
   * The platform reports alpha in the range 0 to 255.
   */
  public static int getAlpha(Drawable drawable) {
    return drawable.getAlpha();
  }
}
