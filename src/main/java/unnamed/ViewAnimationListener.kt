package unnamed

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment

/**
 * Animation listener that, when the animation ends, either hides an [OverlayView] (kind 0)
 * or resets the layer type of an [Fragment]'s view (any other kind).
 */
internal class ViewAnimationListener(
    private val target: Any,
    private val kind: Int,
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    /**
     * Kind 0 requires target to be an OverlayView; any other kind requires an Fragment, or
     * the cast throws.
     */
    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            0 -> {
                val overlay = target as OverlayView
                overlay.visibility = View.GONE
                // Posts a follow-up runnable 200 ms after hiding the view.
                overlay.overlayHandler.postDelayed(OverlayRunnable(overlay, 0), 200L)
                OverlayView.afterHide(overlay)
                val visibilityListener = overlay.visibilityListener
                // A listener that is set must be a DefaultVisibilityListener, or the cast throws.
                if (visibilityListener != null) {
                    (visibilityListener as DefaultVisibilityListener).onViewHidden()
                }
            }
            else -> {
                val view = (target as Fragment).view
                // The fragment's view may already be gone, so the reset is skipped when it is
                // null.
                view?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
