/*
 * Inflates the risk-management layout and collects its child views into a FlowBlock, failing with
 * an exception if any required view is missing. The object is a three-argument function reference,
 * so it can be passed wherever a Function3 of inflater, parent and attach flag is expected. Each
 * view is looked up in a fixed order, and every lookup is nested inside the success of the one
 * before it. On the first lookup that returns null, control falls out through the else branches,
 * which record that view's ID in i so the final exception can name it.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * The base-class arguments give the reference an arity of 3, the FlowBlock class as owner, the
 * name inflate and a JVM signature taking a LayoutInflater, a ViewGroup and a boolean.
 */
object RiskManagementBindingInflater : FunctionReferenceBase(
    3,
    FlowBlock::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/robot/databinding/RobotFragmentRiskManagementBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * p0 is the inflater, p1 the optional parent and p2 whether to attach the result to that
     * parent.
     */
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FlowBlock {
        // Passing p1 as the root while attachToRoot is false lets the inflater size the root with
        // the parent's layout params without attaching it yet.
        val viewInflate = p0.inflate(LayoutIds.robot_fragment_risk_management, p1, false)
        if (p2) {
            // The view is attached manually only when p2 is true, and in that case p1 must not be
            // null or the non-null assertion throws.
            p1!!.addView(viewInflate)
        }
        // i starts at the first ID looked up and is overwritten in whichever else branch runs, so
        // by the time the exception is built it holds the ID of the missing view.
        var i = ViewIds.loss_limit_bottom_sub_title
        // findChildViewById searches the inflated hierarchy for the ID. The nullable cast lets a
        // missing view become null, but a view of a different type would throw ClassCastException
        // here.
        val textView = ViewBindings.findChildViewById(viewInflate, i) as TextView?
        if (textView != null) {
            val tvCurrency = ViewBindings.findChildViewById(viewInflate, ViewIds.loss_limit_currency_value) as TextView?
            if (tvCurrency != null) {
                // A ConstraintLayout Group only controls the visibility of the views it
                // references, so it is looked up like any other child.
                val group = ViewBindings.findChildViewById(viewInflate, ViewIds.loss_limit_group) as Group?
                if (group != null) {
                    // The blocking view is kept as a plain View because only its presence and
                    // generic view behaviour are needed.
                    val activationBlockingView: View? = ViewBindings.findChildViewById(viewInflate, ViewIds.loss_limit_not_activated_blocking_view)
                    if (activationBlockingView != null) {
                        val textView2 = ViewBindings.findChildViewById(viewInflate, ViewIds.loss_limit_sub_title) as TextView?
                        if (textView2 != null) {
                            val lossSwitch = ViewBindings.findChildViewById(viewInflate, ViewIds.loss_limit_switch) as MaterialSwitch?
                            if (lossSwitch != null) {
                                val valueEditText = ViewBindings.findChildViewById(viewInflate, ViewIds.loss_limit_value) as EditText?
                                if (valueEditText != null) {
                                    val materialCardView = ViewBindings.findChildViewById(viewInflate, ViewIds.loss_limit_value_holder) as MaterialCardView?
                                    if (materialCardView != null) {
                                        // From here on the same pattern repeats for the
                                        // maximum-profit card: subtitle, currency, title, switch,
                                        // value field and card holder.
                                        val textView3 = ViewBindings.findChildViewById(viewInflate, ViewIds.maximum_profit_bottom_sub_title) as TextView?
                                        if (textView3 != null) {
                                            val tvCurrency2 = ViewBindings.findChildViewById(viewInflate, ViewIds.maximum_profit_currency_value) as TextView?
                                            if (tvCurrency2 != null) {
                                                val textView4 = ViewBindings.findChildViewById(viewInflate, ViewIds.maximum_profit_sub_title) as TextView?
                                                if (textView4 != null) {
                                                    val profitLimitSwitch = ViewBindings.findChildViewById(viewInflate, ViewIds.maximum_profit_switch) as MaterialSwitch?
                                                    if (profitLimitSwitch != null) {
                                                        val profitLimitValueEditText = ViewBindings.findChildViewById(viewInflate, ViewIds.maximum_profit_value) as EditText?
                                                        if (profitLimitValueEditText != null) {
                                                            val profileCardValue = ViewBindings.findChildViewById(viewInflate, ViewIds.maximum_profit_value_holder) as MaterialCardView?
                                                            if (profileCardValue != null) {
                                                                val blockingView: View? = ViewBindings.findChildViewById(viewInflate, ViewIds.profit_limit_not_activated_blocking_view)
                                                                if (blockingView != null) {
                                                                    // Two separate ShimmerFrameLayout instances are
                                                                    // required, one around the bottom subtitle and one
                                                                    // for the wider shimmer layout.
                                                                    val shimmerFrameLayout = ViewBindings.findChildViewById(viewInflate, ViewIds.profit_limit_shimmer_bottom_sub_title) as ShimmerFrameLayout?
                                                                    if (shimmerFrameLayout != null) {
                                                                        val shimmerLayout = ViewBindings.findChildViewById(viewInflate, ViewIds.profit_limit_shimmer_layout) as ShimmerFrameLayout?
                                                                        if (shimmerLayout != null) {
                                                                            // Both card separators must exist for the binding to
                                                                            // be built.
                                                                            val lossLimitSeparator: View? = ViewBindings.findChildViewById(viewInflate, ViewIds.robot_loss_limit_card_separator)
                                                                            if (lossLimitSeparator != null) {
                                                                                val profitLimitSeparator: View? = ViewBindings.findChildViewById(viewInflate, ViewIds.robot_profit_limit_card_separator)
                                                                                if (profitLimitSeparator != null) {
                                                                                    // Reached only when every lookup succeeded. The root
                                                                                    // must be a ConstraintLayout or the cast throws, and
                                                                                    // the constructor arguments must stay in this exact
                                                                                    // order to match FlowBlock's parameters.
                                                                                    return FlowBlock(viewInflate as ConstraintLayout, textView, tvCurrency, group, activationBlockingView, lossSwitch, valueEditText, materialCardView, textView3, tvCurrency2, profitLimitSwitch, profitLimitValueEditText, profileCardValue, blockingView, shimmerFrameLayout, shimmerLayout, profitLimitSeparator)
                                                                                }
                                                                                // Only the profit separator was missing, so its ID
                                                                                // is the one reported.
                                                                                i = ViewIds.robot_profit_limit_card_separator
                                                                            } else {
                                                                                i = ViewIds.robot_loss_limit_card_separator
                                                                            }
                                                                        } else {
                                                                            i = ViewIds.profit_limit_shimmer_layout
                                                                        }
                                                                    } else {
                                                                        i = ViewIds.profit_limit_shimmer_bottom_sub_title
                                                                    }
                                                                } else {
                                                                    i = ViewIds.profit_limit_not_activated_blocking_view
                                                                }
                                                            } else {
                                                                i = ViewIds.maximum_profit_value_holder
                                                            }
                                                        } else {
                                                            i = ViewIds.maximum_profit_value
                                                        }
                                                    } else {
                                                        i = ViewIds.maximum_profit_switch
                                                    }
                                                } else {
                                                    i = ViewIds.maximum_profit_sub_title
                                                }
                                            } else {
                                                i = ViewIds.maximum_profit_currency_value
                                            }
                                        } else {
                                            // A missing maximum-profit bottom subtitle is reported
                                            // even though every loss-limit view was found, because
                                            // lookups stop at the first failure.
                                            i = ViewIds.maximum_profit_bottom_sub_title
                                        }
                                    } else {
                                        i = ViewIds.loss_limit_value_holder
                                    }
                                } else {
                                    i = ViewIds.loss_limit_value
                                }
                            } else {
                                i = ViewIds.loss_limit_switch
                            }
                        } else {
                            i = ViewIds.loss_limit_sub_title
                        }
                    } else {
                        i = ViewIds.loss_limit_not_activated_blocking_view
                    }
                } else {
                    i = ViewIds.loss_limit_group
                }
            } else {
                i = ViewIds.loss_limit_currency_value
            }
        } else {
            // The very first lookup failed, so i is set again to the same ID it started with.
            i = ViewIds.loss_limit_bottom_sub_title
        }
        // getResourceName returns the full package:type/entry form, so a missing loss-limit switch
        // is reported as the package name followed by id/loss_limit_switch.
        val resourceName = viewInflate.resources.getResourceName(i)
        // When p2 was true the inflated view has already been added to p1 before this throws.
        // Throwing means callers never receive a partly filled binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
