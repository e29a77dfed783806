/*
 * Holds one observer body per variant for MainActivity. Variant 1 shows or hides the bottom
 * navigation and can rotate its items, variant 2 retitles the support menu item, and variant 0 and
 * every other value go to applyWindowMode. There, variant 0 sets the soft-input mode, while any
 * other value sets the status bar colour. So the observed Int must be a soft-input mode for 0 and
 * a colour resource id otherwise. Variants 1 and 2 dereference activity.binding with !!, so they
 * must run only once the binding exists.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.text.TextUtils
import androidx.core.content.ContextCompat

class MainWindowLambda(
    val activity: MainActivity,
    val variant: Int
) : LambdaBase(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (this.variant) {
            0 -> {
                applyWindowMode(p1 as Int)
            }
            1 -> {
                val `value` = p1 as BottomNavigationState
                val navigationView = activity.binding!!.bottomNavigation
                navigationView.visibility = if (`value`.showBottomNavigation) View.VISIBLE else View.GONE
                // When rotateItems is set, item widths become the menu height minus the spacing
                // dimension. For example, a 120 px tall menu with 16 px spacing gives 104 px items
                // before the 90-degree turn, and their labels are ellipsized at the end.
                val rotationValue = if (`value`.rotateItems) {
                    val bottomNavigationView = activity.textEllipsizer.get()
                    val menu = bottomNavigationView.menuView
                    val itemHeight = menu.getHeight()
                    val context = menu.getContext()
                    val spacingPx = context.getResources().getDimension(DimenResources.bottom_navigation_text_spacing)
                    val maxWidth = itemHeight - spacingPx.toInt()
                    bottomNavigationView.setItemWidths(maxWidth)
                    val menuItemSequence = SequenceOps.map(ViewGroups.children(menu), SharedLambda(bottomNavigationView, 17))

                    for (item in menuItemSequence) {
                        item.ellipsize = TextUtils.TruncateAt.END
                    }
                    90.0f
                } else {
                    activity.textEllipsizer.get().setItemWidths(-2)
                    0.0f
                }
                // Every child of the navigation view's first child gets the same angle, so turning
                // rotation off resets them all to 0.
                val menuView = activity.binding!!.bottomNavigation.getChildAt(0) as ViewGroup
                val viewSequence = ViewGroups.children(menuView)
                for (view in viewSequence) {
                    view.rotation = rotationValue
                }
                activity.getMainViewModel().setBottomNavigationVisible(`value`.showBottomNavigation)
            }
            2 -> {
                val showHelpText = p1 as Boolean
                val menuItem = activity.binding!!.bottomNavigation.getMenu().findItem(ResourceIds.main_support_fragment)
                val string = activity.getString(if (showHelpText) StringResources.help_text else StringResources.support_title)
                menuItem.setTitle(string)
            }
            else -> {
                applyWindowMode(p1 as Int)
            }
        }
    }

    fun applyWindowMode(p1: Int) {
        when (this.variant) {
            0 -> {
                activity.getWindow().setSoftInputMode(p1)
            }
            else -> {
                val window = activity.getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(activity, p1))
            }
        }
    }
}

/** The main activity's observers of its view model's window states, by kind (its onCreate coroutine's name). */
typealias MainActivityObserverAction = MainWindowLambda
