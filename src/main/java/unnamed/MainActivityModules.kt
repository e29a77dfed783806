package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The activity component's module for the bottom navigation's menu view: [menuViewProvider] gives
 * it (FragmentLambda kind 3, the navigation view's first child), read only once the activity's
 * layout is inflated.
 */
class NavigationMenuController(
    val activity: MainActivity,
    private val menuViewProvider: () -> Any?,
) {
    /** The bottom navigation's menu view (the view holding its items). */
    val menuView: ViewGroup get() = menuViewProvider() as ViewGroup
}

/** The activity component's module for the activity itself (FragmentLambda kind 4). */
class MainActivityModule(val activity: MainActivity) {
    fun activity(): Activity = activity
}

/**
 * The main activity's layout (activity_main, CardBinder layoutType 0): its bottom navigation (the
 * layoutType 0 constructor keeps it as viewB).
 */
val CardBinder.bottomNavigation: BottomNavigationView get() = viewB as BottomNavigationView

/**
 * The main activity's layout (activity_main, CardBinder layoutType 0): the ConstraintLayout that
 * holds the screens (the layoutType 0 constructor keeps it as viewA; a layout without one of its
 * own has its root in that place), whose background FragmentLambda kind 5 sets.
 */
val CardBinder.container: ConstraintLayout get() = (viewA ?: root) as ConstraintLayout
