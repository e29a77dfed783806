package unnamed

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes awaitDrawableAnimation's caller when the drawable's animation ends, and takes itself
 * off the drawable.
 */
class DrawableAnimationEnd(
    private val animatable: Animatable2Compat,
    private val continuation: CancellableContinuation<Unit>,
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        animatable.unregisterAnimationCallback(this)
        try {
            continuation.resume(Unit)
        } catch (e: IllegalStateException) {
            // the continuation is no longer active
        }
    }
}
