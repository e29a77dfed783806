package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A view shown over a screen and hidden by its exit animation (ViewAnimationListener kind 0): once
 * hidden it is marked so ([afterHide]), its listener is told, and it leaves its parent shortly
 * after ([OverlayRunnable] kind 0, posted on [overlayHandler]).
 */
open class OverlayView(context: Context) : FrameLayout(context) {

    /** The main thread's handler the overlay's delayed steps are posted on. */
    @JvmField val overlayHandler: Handler = Handler(Looper.getMainLooper())

    /** Told when the overlay was hidden: a [DefaultVisibilityListener], or null. */
    var visibilityListener: Any? = null

    /** Whether the overlay is shown (false once its exit animation ended). */
    var isShowing: Boolean = true
        private set

    companion object {
        /** The overlay's exit animation ended: it no longer counts as shown. */
        @JvmStatic
        fun afterHide(overlay: OverlayView) {
            overlay.isShowing = false
        }
    }
}

/** An [OverlayView]'s delayed step: kind 0 takes the hidden overlay out of its parent. */
class OverlayRunnable(private val overlay: OverlayView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
    }
}

/** What an [OverlayView]'s user runs when the overlay was hidden. */
class DefaultVisibilityListener(private val onHidden: () -> Unit) {
    fun onViewHidden() = onHidden()
}
