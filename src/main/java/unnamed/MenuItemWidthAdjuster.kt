package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.updateLayoutParams

/**
 * Utility class used to adjust the widths of navigation menu items.
 *
 * @param menuView is the navigation menu whose items' widths get adjusted
 */
internal class MenuItemWidthAdjuster(private val menuView: ViewGroup) {

    /**
     * Adjusts the widths of all navigation menu items to the given value.
     *
     * @param width the new width
     */
    fun setItemWidths(width: Int) {
        // Every child must be a TextView; any other child type makes the cast throw.
        menuView.children
            .map { view -> view as TextView }
            .forEach { view ->
                view.updateLayoutParams {
                    this.width = width
                }
                // Centering keeps the label in the middle once the item is wider than its text.
                view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
    }
}
