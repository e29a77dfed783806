package unnamed;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

/**
 * Switches the target ImageView to a software layer for a loaded picture and back to none on
 * failure; returning false lets normal handling continue.
 */
public final class SvgImageRequestListener implements ResultListener {
   @Override
   public final boolean onLoadFailed(final NavEvent error, final Target target) {
      ((ImageView) ((ViewTarget)target).view).setLayerType(0, null);
      return false;
   }

   @Override
   public final boolean onResourceReady(final Object resource, final Target target) {
      PictureDrawable drawable = (PictureDrawable)resource;
      ((ImageView) ((ViewTarget)target).view).setLayerType(1, null);
      return false;
   }
}
