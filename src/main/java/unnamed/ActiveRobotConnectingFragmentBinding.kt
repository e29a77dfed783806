package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of the robot's "connecting" part (layout active_robot_connecting_fragment), as
 * ActiveRobotConnectingBindingInflater looks them up; the progress bar is only checked for.
 */
class ActiveRobotConnectingFragmentBinding(
    val rootView: ConstraintLayout,
    val connectingTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
