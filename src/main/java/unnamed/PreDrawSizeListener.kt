/*
 * Waits through pre-draw passes until the view holder yields a size, then detaches itself and
 * resumes the callback with that size once.
 */
package unnamed

import android.view.ViewTreeObserver
import coil.size.PixelSize

internal class PreDrawSizeListener(
    private val observer: ViewTreeObserver,
    private val callback: CancellableJob,
    private val viewHolder: ViewHolder
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Stops a second resume if another pre-draw arrives before the removal takes effect.
     */
    private var drawn = false

    override fun onPreDraw(): Boolean {
        getSize(viewHolder)?.let { size ->
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                // A ViewTreeObserver that is no longer alive throws on use, so the view's current
                // observer removes the listener instead.
                viewHolder.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            if (!drawn) {
                drawn = true
                callback.resume(size)
            }
        }
        // Returning true lets every draw go ahead, whether or not a size was found.
        return true
    }
}
