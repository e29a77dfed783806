/*
 * Inflates the bet warning layout and binds its views into a BetWarningViewBinding, behaving like
 * a generated view-binding inflate. Each required child is looked up in turn, and the nested items
 * are wrapped in their own item or switch bindings. If any lookup returns null, the resource name
 * of that ID is reported in a NullPointerException.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * The superclass is given the function arity 3, the binding class, and the name and JVM signature
 * of inflate, so the object can stand in as a reference to that static inflate method.
 */
object BetWarningBindingInflater : FunctionReferenceBase(
    3,
    BetWarningViewBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/robot/databinding/BetWarningViewBinding;",
    0
), TriFunction<LayoutInflater, ViewGroup?, Boolean, BetWarningViewBinding> {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): BetWarningViewBinding {
        // The layout is always inflated without attaching it, so the parent is used only for
        // layout parameters until the optional attach below.
        val root = p1.inflate(LayoutIds7.bet_warning_view, p2, false)
        // When attaching is requested the parent must be non-null, because a null parent fails
        // here with a NullPointerException.
        if (p3) {
            p2!!.addView(root)
        }
        // missingId is updated before each lookup, so when a lookup fails it still holds the ID of
        // the first view that was not found.
        var missingId = ResourceIds3.amount_view
        // The lookups nest, so a later view is searched only once every earlier one exists, and
        // the return happens only when all nine are present.
        ViewBindings.findChildViewById<View>(root, missingId)?.let { amount_view ->
            val amountBinding = ItemCardBinding.bindBetWarningItem(amount_view)
            missingId = ResourceIds3.bet_warning_values_container
            (ViewBindings.findChildViewById(root, missingId) as MaterialCardView?)?.let {
                missingId = ResourceIds3.confirm_button
                (ViewBindings.findChildViewById(root, missingId) as MaterialButton?)?.let { confirm_button ->
                    missingId = ResourceIds3.indicator_view
                    ViewBindings.findChildViewById<View>(root, missingId)?.let { indicator_view ->
                        val indicatorBinding = ItemCardBinding.bindBetWarningItem(indicator_view)
                        missingId = ResourceIds3.one_click_deals_view
                        ViewBindings.findChildViewById<View>(root, missingId)?.let { one_click_deals_view ->
                            val oneClickDealsBinding = ItemCardBinding.bindBetWarningSwitch(one_click_deals_view)
                            missingId = ResourceIds3.one_click_deals_view_container
                            (ViewBindings.findChildViewById(root, missingId) as MaterialCardView?)?.let {
                                missingId = ResourceIds3.strategy_view
                                ViewBindings.findChildViewById<View>(root, missingId)?.let { strategy_view ->
                                    val strategyBinding = ItemCardBinding.bindBetWarningItem(strategy_view)
                                    missingId = ResourceIds3.time_view
                                    ViewBindings.findChildViewById<View>(root, missingId)?.let { time_view ->
                                        val timeBinding = ItemCardBinding.bindBetWarningItem(time_view)
                                        missingId = ResourceIds3.title_image
                                        (ViewBindings.findChildViewById(root, missingId) as ImageView?)?.let { title_image ->
                                            missingId = ResourceIds3.title_text
                                            (ViewBindings.findChildViewById(root, missingId) as TextView?)?.let { title_text ->
                                                return BetWarningViewBinding(
                                                    root as ConstraintLayout,
                                                    amountBinding,
                                                    confirm_button,
                                                    indicatorBinding,
                                                    oneClickDealsBinding,
                                                    strategyBinding,
                                                    timeBinding,
                                                    title_image,
                                                    title_text
                                                )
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
        // Control reaches this point only when a lookup came back null, and the ID is turned into
        // its resource name for the message.
        val missing = root.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missing))
    }
}
