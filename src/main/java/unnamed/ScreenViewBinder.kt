package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A screen's view binder under the names its binders give it (the launch screen's
 * LaunchAppViewBinder, the robot screen's RobotFragmentBinding): [inflate] creates the view and
 * keeps its children, [clear] lets them go. It is the [BindingProvider] a [BackStackEntry] is
 * built over.
 */
interface ScreenViewBinder : BindingProvider {

    /** Inflates the view (not attached to [viewGroup]) and keeps its children. */
    fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup?): View

    /** Drops the children kept since [inflate]. */
    fun clear()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = inflate(inflater, container)

    override fun onDestroyView() = clear()
}
