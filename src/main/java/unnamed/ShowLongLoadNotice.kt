/*
 * Waits three seconds, then checks that the fragment is resumed and ready. If so, it clears the
 * ready flag and shows a top-aligned notice about slow platform loading for five seconds.
 */
package unnamed

import android.view.Gravity
import kotlinx.coroutines.delay

// After a short wait, shows the long-loading notice once, if the fragment is still resumed.
suspend fun FragmentHost2.showLongLoadNotice() {
    // delay is cancellable, so if the calling coroutine is cancelled during the wait, nothing is
    // shown.
    delay(3000)
    if (isResumed && isReady) {
        // The flag is cleared before showing, so a later call on the same host finds isReady false
        // and shows nothing.
        isReady = false
        NoticeBuilder(requireActivity()).apply {
            params.text = context.getString(StringResources.main_pay_attention)
            params.backgroundColor = ColorValues.white
            params.iconTint = ColorResources.transparent
            params.iconResId = DrawableResources.ic_notification_long_load
            params.message = context.getString(StringResources.new_main_download_platfrom_long_time)
            params.durationMillis = 5000L
            params.inAnimation = AnimResources.slide_in_left
            params.outAnimation = AnimResources.slide_in_left
            params.popEnterAnimation = android.R.anim.slide_out_right
            params.popExitAnimation = android.R.anim.slide_out_right
            params.gravity = Gravity.TOP
        }.show()
    }
}
