package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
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

    /**
     * Limits each item's labels to [width] pixels (a label longer than that is cut, as its
     * ellipsis says); a negative width (-2, wrap content) lifts the limit.
     */
    fun setItemWidths(width: Int) {
        for (item in menuView.children) {
            labels(item).forEach { it.maxWidth = if (width < 0) Int.MAX_VALUE else width }
        }
    }

    private fun labels(view: View): Sequence<TextView> = when (view) {
        is TextView -> kotlin.sequences.sequenceOf(view)
        is ViewGroup -> view.children.flatMap { labels(it) }
        else -> emptySequence()
    }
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
