package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.base.feature.robot.robot.investment.screens.RobotInfoCard
import com.google.android.material.button.MaterialButton

/**
 * The active robot's parameters screen (layout active_robot_parameters_fragment, made by
 * ActiveRobotParametersBindingInflater): the views the inflater hands over, in its order; [banner]
 * is the nested banner's binding.
 */
class ActiveRobotParametersFragmentBinding internal constructor(
    private val rootView: ConstraintLayout,
    @JvmField internal val amountInfoCard: RobotInfoCard,
    @JvmField val banner: SettingsCompactBinding,
    @JvmField val profitLimitDescription: TextView,
    @JvmField val profitLimitIcon: ImageView,
    @JvmField val profitLimitProgressBar: ProgressBar,
    @JvmField val profitLimitValue: TextView,
    @JvmField val progressGroup: Group,
    @JvmField val stopTheRobot: MaterialButton,
    @JvmField internal val strategyInfoCard: RobotInfoCard,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
