/*
 * A Glide request listener that sets the layer type of the target's ImageView. It switches to
 * software rendering when a resource is ready and to no layer when loading fails. Both callbacks
 * return false, so Glide still applies the resource or error handling to the target itself.
 */
package unnamed;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public final class SvgImageRequestListener implements RequestListener {
   @Override
   public final boolean onLoadFailed(final GlideException error, final Object model, final Target target, final boolean isFirstResource) {
      ((ImageView) ((ViewTarget)target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
      return false;
   }

   @Override
   public final boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
      // Any resource that is not a PictureDrawable makes this cast throw ClassCastException.
      PictureDrawable drawable = (PictureDrawable)resource;
      ((ImageView) ((ViewTarget)target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      return false;
   }
}
