/*
 * Resolves the size of a wrapped view. If BetEventSender.cachedSize gives a value for this
 * resolver, that value is returned at once. Otherwise the call suspends and a pre-draw listener on
 * the view's tree observer is expected to resume it. Equality covers both the view and the
 * subtractPadding flag.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine

class RealViewSizeResolver(
    view: ImageView,
    val subtractPadding: Boolean,
) : Refreshable2 {
    /**
     * The field is typed as View, but the constructor still requires an ImageView.
     */
    val view: View = view

    override suspend fun size(): Any {
        BetEventSender.cachedSize(this)?.let { return it }
        // Size is not known yet: wait for the next pre-draw pass
        return suspendCancellableCoroutine<Any> { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The listener receives the observer, the continuation and this resolver, so it can
            // resume the suspended call.
            val preDrawListener = PreDrawSizeListener(viewTreeObserver, continuation, this)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Unregistering on cancellation keeps a cancelled wait from leaving its listener
            // attached to the observer.
            continuation.invokeOnCancellation {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RealViewSizeResolver &&
                view == other.view &&
                subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        return 31 * view.hashCode() + subtractPadding.hashCode()
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
    }
}
