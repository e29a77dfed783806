/*
 * Inflates the connecting-screen layout and wraps it in its binding, as a three-argument function
 * of inflater, parent and attach flag. Required child views are checked in order, and the first
 * one missing is named in the thrown exception.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

object ActiveRobotConnectingBindingInflater :
    FunctionReferenceBase(
        3,
        ActiveRobotConnectingFragmentBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/robot/databinding/ActiveRobotConnectingFragmentBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): ActiveRobotConnectingFragmentBinding {
        val view = p0.inflate(LayoutRes.active_robot_connecting_fragment, p1, false)
        if (p2) {
            // p1 must be non-null whenever p2 is true, or this line throws.
            p1!!.addView(view)
        }
        // ID of the view currently looked up; reported when that view is missing
        var id = R.id.connecting_title
        val title = ViewBindings.findChildViewById(view, id) as TextView?
        if (title != null) {
            id = R.id.profit_limit_progress_bar
            // The progress bar is only checked for presence; the binding keeps just the root and
            // the title.
            if (ViewBindings.findChildViewById(view, id) as ProgressBar? != null) {
                return ActiveRobotConnectingFragmentBinding(view as ConstraintLayout, title)
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
