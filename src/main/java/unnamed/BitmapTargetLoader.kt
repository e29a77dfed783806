/*
 * Receives the success, error and bitmap callbacks of an image request and hands each drawable to
 * the wrapped target. Success and bitmap callbacks first register a non-null bitmap with the
 * reference counter, but error callbacks register nothing. For success and error results, the
 * request's transition factory decides the path. The no-op factory, or a target that is not an
 * ImageViewTarget, shows the drawable directly. An ImageViewTarget runs the transition between the
 * listener's start and end events.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import coil.target.ImageViewTarget

/** Delivers the results of an image request to [target] and registers result bitmaps with [referenceCounter]. */
internal class BitmapTargetLoader(
    override val target: ImageLoadListener3,
    private val referenceCounter: ReferenceCounter,
    private val eventListener: EventListener,
) : BaseImageTarget() {

    override suspend fun onSuccess(result: SuccessResult) {
        // A result with no bitmap skips the registration but is still shown below.
        val bitmap = result.toBitmapOrNull()

        // Register the result bitmap with the reference counter.
        if (bitmap != null) referenceCounter.track(bitmap, new = false)

        val request = result.request
        val transitionFactory = request.transitionFactory

        when {
            transitionFactory === NoOpTransition.Factory -> {
                target.showSuccess(result.drawable)
            }
            // This branch is reached only when a real transition is set, so the listener events
            // wrap actual transition work.
            target is ImageViewTarget -> {
                eventListener.transitionStart(request)
                transitionFactory.create(target, result).transition()
                eventListener.transitionEnd(request)
            }
            else -> {
                val optionsTransitionFactory = request.options.transitionFactory
                target.showSuccess(result.drawable)
            }
        }
    }

    override suspend fun onError(result: ErrorResult3) {
        val request = result.request
        val transitionFactory = request.transitionFactory

        when {
            transitionFactory === NoOpTransition.Factory -> {
                target.showError(result.drawable)
            }
            target is ImageViewTarget -> {
                eventListener.transitionStart(request)
                transitionFactory.create(target, result).transition()
                eventListener.transitionEnd(request)
            }
            else -> {
                val optionsTransitionFactory = request.options.transitionFactory
                target.showError(result.drawable)
            }
        }
    }

    override fun onBitmap(drawable: Drawable, bitmap: Bitmap?) {
        // Register the bitmap with the reference counter.
        if (bitmap != null) referenceCounter.track(bitmap, new = false)

        target.showDrawable(drawable)
    }
}
