package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The robot screen's strategies part (layout robot_fragment_strategies), built by
 * [RobotStrategiesInflater]: its help icon and the chosen strategy's card ([ViewBinder], the
 * strategy selection sheet's row binding).
 */
class RobotFragmentStrategiesBinding(
    private val rootView: ConstraintLayout,
    @JvmField val riskManagementHelpIcon: ImageView,
    @JvmField val robotTradingStrategySelectionInfoContainer: ViewBinder,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
