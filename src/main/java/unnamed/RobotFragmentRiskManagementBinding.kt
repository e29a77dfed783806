package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * The robot screen's risk management part (layout robot_fragment_risk_management): the views
 * [RiskManagementBindingInflater] hands over, in its order — the loss limit row's and the maximum
 * profit row's subtitles, currency, switch, value input, value card and blocking view, the profit
 * row's two shimmers and its separator.
 */
class RobotFragmentRiskManagementBinding(
    private val rootView: ConstraintLayout,
    val lossLimitBottomSubTitle: TextView,
    val lossLimitCurrencyValue: TextView,
    val lossLimitGroup: Group,
    val lossLimitNotActivatedBlockingView: View,
    val lossLimitSwitch: MaterialSwitch,
    val lossLimitValue: EditText,
    val lossLimitValueHolder: MaterialCardView,
    val maximumProfitBottomSubTitle: TextView,
    val maximumProfitCurrencyValue: TextView,
    val maximumProfitSwitch: MaterialSwitch,
    val maximumProfitValue: EditText,
    val maximumProfitValueHolder: MaterialCardView,
    val profitLimitNotActivatedBlockingView: View,
    val profitLimitShimmerBottomSubTitle: ShimmerFrameLayout,
    val profitLimitShimmerLayout: ShimmerFrameLayout,
    val robotProfitLimitCardSeparator: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The loss limit's amount input, under the name ProfitLimitFragment reads (its text goes to onLossLimitInput). */
    val amountInput: EditText get() = lossLimitValue

    /** The maximum profit's amount input, under the name ProfitLimitFragment reads (its text goes to onProfitLimitInput). */
    val limitInput: EditText get() = maximumProfitValue

    /** The loss limit's switch, ProfitLimitFragment's switch 0. */
    val lossSwitch: MaterialSwitch get() = lossLimitSwitch

    /** The maximum profit's switch, ProfitLimitFragment's switch 1. */
    val profitSwitch: MaterialSwitch get() = maximumProfitSwitch

    /** The maximum profit's input under the name its focus listener (FocusChangeListener3 0) reads. */
    val valueInput: EditText get() = maximumProfitValue

    /** The loss limit's input under the name its focus listener (FocusChangeListener3 1) reads. */
    val stepInput: EditText get() = lossLimitValue

    /** The part's primary action button (ProfitLimitFragment: onPrimaryActionClicked). */
    val primaryButton: Button get() = rootView.findViewById<Button>(R.id.risk_management_primary_button)!!

    /** The part's secondary action button (onSecondaryActionClicked). */
    val secondaryButton: Button get() = rootView.findViewById<Button>(R.id.risk_management_secondary_button)!!

    /** The part's close button (onCloseClicked). */
    val closeButton: Button get() = rootView.findViewById<Button>(R.id.risk_management_close_button)!!

    /** The part's save button (onSaveClicked). */
    val saveButton: Button get() = rootView.findViewById<Button>(R.id.risk_management_save_button)!!
}

/** The inflater's name for the risk management binding. */
typealias FlowBlock = RobotFragmentRiskManagementBinding

/** The profit limit part's (ProfitLimitFragment and its listeners') name for the risk management binding. */
typealias LimitBinding = RobotFragmentRiskManagementBinding
