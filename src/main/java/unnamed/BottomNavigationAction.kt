package unnamed

import android.app.Activity
import androidx.core.view.isVisible
import androidx.core.view.iterator
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main activity's observers of its view model's bottom-bar state (onCreateCoroutine):
 * kind 0 shows or hides [bottomNavigation] (bottomNavigationVisibility), kind 1 enables or
 * disables its tabs (bottomNavigationEnabled). A finishing [activity] keeps its bar as it is.
 */
class BottomNavigationAction(
    private val bottomNavigation: BottomNavigationView,
    private val activity: Activity,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (activity.isFinishing) return
        when (kind) {
            0 -> bottomNavigation.isVisible = value
            else -> {
                bottomNavigation.isEnabled = value
                for (item in bottomNavigation.menu) {
                    item.isEnabled = value
                }
            }
        }
    }
}
