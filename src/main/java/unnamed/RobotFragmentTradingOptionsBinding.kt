package unnamed

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * The robot screen's trading options part (layout robot_fragment_trading_options), built by
 * [TradingOptionsBindingFactory] in its order: the amount's currency sign, the amount card
 * ([card]: its stroke marks a wrong amount), the amount field, the time value and its card, the
 * help icon.
 */
class RobotFragmentTradingOptionsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val amountCurrencySign: TextView,
    @JvmField val card: MaterialCardView,
    @JvmField val amountValueEditText: EditText,
    @JvmField val timeValue: TextView,
    @JvmField val timeValueContainer: MaterialCardView,
    @JvmField val tradingHelpIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The trading options part's binding under the name its users (AmountInputFragment and its collectors) give it. */
typealias FragmentAmountBinding = RobotFragmentTradingOptionsBinding

/** The amount's label: the part's amount title. */
val RobotFragmentTradingOptionsBinding.amountLabelTextView: TextView
    get() = checkNotNull(root.findViewById<TextView>(ResourceIds3.amount_title))

/** The amount card's step buttons and the confirm button (AmountInputFragment's own views). */
val RobotFragmentTradingOptionsBinding.decreaseButton: View
    get() = checkNotNull(root.findViewById<View>(R.id.amount_decrease_button))

val RobotFragmentTradingOptionsBinding.increaseButton: View
    get() = checkNotNull(root.findViewById<View>(R.id.amount_increase_button))

val RobotFragmentTradingOptionsBinding.confirmButton: View
    get() = checkNotNull(root.findViewById<View>(R.id.amount_confirm_button))
