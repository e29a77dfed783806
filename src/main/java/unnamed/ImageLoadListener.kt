/*
 * Handles image load results by posting a runnable to the main thread, tagged 1 on success and 0
 * on failure. The follow-up work therefore runs on the main looper whichever thread reports the
 * result.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

class ImageLoadListener(
    @JvmField val imageView: ImageView,
    @JvmField val imageSource: String?,
    @JvmField val fallbackRes: Int,
) : ImageRequestListener {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onResourceReady(model: Any, source: LoadSource): Boolean {
        val drawable = model as Drawable
        handler.post(ImageLoadRunnable(this, 1))
        return true
    }

    override fun onLoadFailed(e: NavEvent?, source: LoadSource): Boolean {
        handler.post(ImageLoadRunnable(this, 0))
        return true
    }
}
