/*
 * Cross-fades a view to a new image resource by fading it out, swapping the image, then fading it
 * back in.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.api.utils.awaitState
import kotlinx.coroutines.delay

suspend fun animateImageFade(view: View, duration: Long, imageResId: Int) {
    val lifecycleOwner = DelayUtils.findLifecycleOwner(view)

    // With no lifecycle owner found, this wait is skipped and the fade starts at once.
    lifecycleOwner?.lifecycle?.awaitState(Lifecycle.State.STARTED)


    val fadeOut = view.animate()
        .alpha(0f)
        .setDuration(duration)

    fadeOut.start()

    // Waits as long as the fade-out before swapping the image.
    delay(duration)

    (view as ImageView).loadImage(imageResId)

    val fadeIn = view.animate()
        .alpha(1f)
        .setDuration(duration)

    fadeIn.start()
}
