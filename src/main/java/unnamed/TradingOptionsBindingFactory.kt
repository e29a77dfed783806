/*
 * Inflates the trading options layout into a RobotFragmentTradingOptionsBinding, exposed as a
 * three-argument function reference so it can be passed where an inflater, parent and attach-flag
 * function is expected. invoke inflates the layout, attaches it if asked, then looks up each
 * required child by ID in a fixed order. The first lookup that returns null ends the chain, and
 * the ID held in id2 at that point names the missing view in the thrown exception.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView

/**
 * Arity 3 matches the LayoutInflater, ViewGroup and Boolean parameters of invoke.
 */
object TradingOptionsBindingFactory : FunctionReferenceBase(
    3,
    RobotFragmentTradingOptionsBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/robot/databinding/RobotFragmentTradingOptionsBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): RobotFragmentTradingOptionsBinding {
        // The layout is inflated with attachToRoot false even when p3 is true, so attaching
        // happens on the next line and the returned view is always the layout root, not the
        // parent.
        val view = p1.inflate(LayoutIds7.robot_fragment_trading_options, p2, false)
        // p2 must be non-null when p3 is true, or the !! throws NullPointerException.
        if (p3) p2!!.addView(view)
        // id2 is reassigned before every lookup, so when a check fails it still holds the ID that
        // was not found; for example, if time_title is absent, the message names time_title.
        var id2 = ResourceIds3.amount_currency_sign
        val amountCurrencySign = ViewBindings.findChildViewById(view, id2) as TextView?
        if (amountCurrencySign != null) {
            id2 = ResourceIds3.amount_title
            val amountTitle = ViewBindings.findChildViewById(view, id2) as TextView?
            if (amountTitle != null) {
                id2 = ResourceIds3.amount_value_container
                val amountValueContainer = ViewBindings.findChildViewById(view, id2) as MaterialCardView?
                if (amountValueContainer != null) {
                    id2 = ResourceIds3.amount_value_edit_text
                    val amountValueEditText = ViewBindings.findChildViewById(view, id2) as EditText?
                    if (amountValueEditText != null) {
                        id2 = ResourceIds3.time_icon_next
                        val timeIconNext = ViewBindings.findChildViewById(view, id2) as AppCompatImageView?
                        if (timeIconNext != null) {
                            id2 = ResourceIds3.time_title
                            val timeTitle = ViewBindings.findChildViewById(view, id2) as TextView?
                            if (timeTitle != null) {
                                id2 = ResourceIds3.time_value
                                val timeValue = ViewBindings.findChildViewById(view, id2) as TextView?
                                if (timeValue != null) {
                                    id2 = ResourceIds3.time_value_container
                                    val timeValueContainer = ViewBindings.findChildViewById(view, id2) as MaterialCardView?
                                    if (timeValueContainer != null) {
                                        id2 = ResourceIds3.title
                                        val title = ViewBindings.findChildViewById(view, id2) as TextView?
                                        if (title != null) {
                                            id2 = ResourceIds3.trading_help_icon
                                            val tradingHelpIcon = ViewBindings.findChildViewById(view, id2) as ImageView?
                                            if (tradingHelpIcon != null) {
                                                // The layout root must be a ConstraintLayout, and
                                                // the cast throws ClassCastException otherwise,
                                                // before tutorial_view is checked.
                                                val tutorialView = view as ConstraintLayout
                                                id2 = ResourceIds3.tutorial_view
                                                // Only the presence of this view is required here.
                                                if ((ViewBindings.findChildViewById(view, id2) as View?) != null) {
                                                    // The binding receives the root and six of the found
                                                    // children, in this argument order.
                                                    return RobotFragmentTradingOptionsBinding(tutorialView, amountCurrencySign, amountValueContainer, amountValueEditText, timeValue, timeValueContainer, tradingHelpIcon)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns id2 into its full
        // resource name for the message.
        val missingId = view.resources.getResourceName(id2)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}

/** The trading options part's binding inflater under the name AmountInputFragment gives it. */
typealias AmountBindingFactory = TradingOptionsBindingFactory
