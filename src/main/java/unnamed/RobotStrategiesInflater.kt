/*
 * Inflates the robot strategies layout and wraps it in RobotFragmentStrategiesBinding, acting as a
 * function value with the usual inflate(inflater, parent, attach) shape. The view is inflated
 * detached and added to the parent only when asked. Four required children are checked in a fixed
 * order, and the info container is bound through ViewBinder. The first child that cannot be found
 * is reported by resource name in a NullPointerException.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

object RobotStrategiesInflater : (LayoutInflater, ViewGroup?, Boolean) -> RobotFragmentStrategiesBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RobotFragmentStrategiesBinding {
        val view = inflater.inflate(R.layout.robot_fragment_strategies, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or the !! throws.
            parent!!.addView(view)
        }
        // Each required child is looked up in turn; id holds the one that is missing when the lookup fails.
        var id = R.id.maximum_profit_sub_title
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.risk_management_help_icon
            val helpIcon = ViewBindings.findChildViewById<ImageView>(view, id)
            if (helpIcon != null) {
                id = R.id.risk_management_title
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.robot_trading_strategy_selection_info_container
                    val infoContainer = ViewBindings.findChildViewById<View>(view, id)
                    if (infoContainer != null) {
                        val infoBinding = ViewBinder.bind(infoContainer)
                        // The layout's root must be a ConstraintLayout; any other root type fails
                        // this cast.
                        return RobotFragmentStrategiesBinding(view as ConstraintLayout, helpIcon, infoBinding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
