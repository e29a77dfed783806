package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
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
 * ActiveRobotParametersBindingInflater): the views the inflater hands over, in its order, under
 * the names the part (VpnInstructionFragment) and its collectors read them by: [infoCard] the
 * strategy card, [toolbar] the nested banner's binding, [containerLabelProfit] and
 * [containerValueProfit] the profit-limit card's description and value, [profitLimitProgress] its
 * progress bar, [downloadVpnButton] the stop-the-robot button.
 */
class ActiveRobotParametersFragmentBinding internal constructor(
    private val rootView: ConstraintLayout,
    @JvmField internal val amountInfoCard: RobotInfoCard,
    @JvmField val toolbar: SettingsCompactBinding,
    @JvmField val containerLabelProfit: TextView,
    @JvmField val profitLimitIcon: ImageView,
    @JvmField val profitLimitProgress: ProgressBar,
    @JvmField val containerValueProfit: TextView,
    @JvmField val progressGroup: Group,
    @JvmField val downloadVpnButton: MaterialButton,
    @JvmField internal val infoCard: RobotInfoCard,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Inflates the layout into [parent] (attached when [attachToParent]) through the first commit's inflater. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActiveRobotParametersFragmentBinding =
            ActiveRobotParametersBindingInflater.invoke(inflater, checkNotNull(parent) { "the parameters part is inflated into its container" }, attachToParent)
    }
}

/** The robot parameters part's binding, under the name the part and its collectors give it. */
typealias RobotInfoBinding = ActiveRobotParametersFragmentBinding
