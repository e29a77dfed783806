/*
 * Loads an image into the listener's image view when run, choosing one of two paths by action.
 * Action 0 builds a Glide request that decodes to PictureDrawable with the default preset and a
 * picture listener, stores that builder on the shared ImageRequestCache, then loads the listener's
 * source with its fallback as placeholder. Any other action hands the view and source to
 * ImageLoader.loadImage.
 */
package unnamed

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide

class ImageLoadRunnable(
    @JvmField val listener: ImageLoadListener,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val imageView = listener.imageView
                // The shared cache is created on the first action-0 run and reused by later ones.
                if (ImageRequestCache.instance == null) {
                    ImageRequestCache.instance = ImageRequestCache(3)
                }
                val imageRequestCache = ImageRequestCache.instance!!
                val context = imageView.context
                // The cast throws ClassCastException if Glide returns a manager of another type.
                val requestManager = Glide.with(context) as AppRequestManager
                val imageRequestBuilder = requestManager.`as`(PictureDrawable::class.java)
                    .withPreset(RequestPresets.DEFAULT)
                    .listener(PictureRequestListener())
                imageRequestCache.requestBuilder = imageRequestBuilder
                imageRequestBuilder
                    .load(listener.imageSource)
                    .placeholder(listener.fallbackRes)
                    .into(imageView)
            }

            else -> {
                ImageLoader.loadImage(listener.imageView, listener.imageSource)
            }
        }
    }
}
