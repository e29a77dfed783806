package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The activity component's module for the bottom navigation's menu view: [menuViewProvider] gives
 * it (FragmentLambda kind 3, the navigation view's first child), read only once the activity's
 * layout is inflated.
 */
class NavigationMenuController(
    val activity: MainActivity,
    private val menuViewProvider: FragmentLambda,
) {
    /** The bottom navigation's menu view (the view holding its items). */
    val menuView: ViewGroup get() = menuViewProvider.invoke() as ViewGroup
}

/** The activity component's module for the activity itself (FragmentLambda kind 4). */
class MainActivityModule(val activity: MainActivity) {
    fun activity(): Activity = activity
}

/** The main activity's layout (activity_main, CardBinder layoutType 0): its bottom navigation. */
val CardBinder.bottomNavigation: View get() = viewA

/**
 * The main activity's layout (activity_main, CardBinder layoutType 0): its root, the
 * ConstraintLayout that holds the screens' fragment container and the bottom navigation (the
 * binding's view whose background FragmentLambda kind 5 sets).
 */
val CardBinder.container: View get() = root
