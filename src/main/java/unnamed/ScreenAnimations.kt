/*
 * Extends AppNavigator with fixed sets of transition animations, each a list of four animation
 * resource IDs. The sets mix app resources with platform fade animations. The constructor
 * arguments pass straight through to AppNavigator.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import javax.inject.Provider as JProvider

class ScreenAnimations(
    screensApi: JProvider<ScreensProvider>,
    fragmentActivity: FragmentActivity,
    containerId: Int,
    eventsFlowsProvider: EventsFlowsProvider,
    activityOnBackPressedProvider: ActivityOnBackPressedProvider
) : AppNavigator (screensApi, fragmentActivity, containerId, eventsFlowsProvider, activityOnBackPressedProvider) {

    val slideAnimations = listOf(
        R.anim.slide_in_left,
        R.anim.slide_out_left,
        R.anim.slide_in_right,
        R.anim.slide_out_right
    )

    val fadeAnimations = listOf(
        android.R.anim.fade_in,
        android.R.anim.fade_out,
        android.R.anim.fade_in,
        android.R.anim.fade_out
    )

    /**
     * The last two slots are 0, which is not a valid resource ID, so only the first two slots
     * carry an animation.
     */
    val rightSlideAnimations = listOf(
        R.anim.slide_in_right,
        R.anim.slide_out_right,
        0,
        0
    )

    val storiesScaleAnimations = listOf(
        R.anim.scale_strories_enter,
        android.R.anim.fade_out,
        R.anim.scale_strories_exit,
        R.anim.scale_strories_exit
    )

    /**
     * Only the first slot fades in, and the other three reuse the stories scale-exit animation.
     */
    val storiesFadeInAnimations = listOf(
        android.R.anim.fade_in,
        R.anim.scale_strories_exit,
        R.anim.scale_strories_exit,
        R.anim.scale_strories_exit
    )

    val noAnimations = listOf(
        0,
        0,
        0,
        0
    )
}
