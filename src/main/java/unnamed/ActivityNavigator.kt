package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * The plain navigator of an activity's fragment container: the router's commands applied as
 * [BaseAppNavigator] does, on the fragment back stack, without the app navigator's screen keys,
 * dialogs and animations.
 */
open class ActivityNavigator(
    activity: FragmentActivity,
    containerId: Int,
) : BaseAppNavigator(activity, containerId)
