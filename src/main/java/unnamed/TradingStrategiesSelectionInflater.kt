/*
 * Inflates the trading-strategies selection bottom sheet and binds its views into a
 * TradingStrategiesSelectionBottomSheetFragmentBinding, with the nested selection view bound as a
 * TradingStrategiesSelectionContentBinding. As a Function3 of inflater, parent and attach flag, it
 * can be passed wherever a binding's inflate function is expected. Each required view is looked up
 * by id under its container: first the two buttons, then the selection view, then its eight
 * children in a fixed order. The first missing view ends inflation with a NullPointerException
 * whose message carries that view's resource name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The reference metadata names the binding class's inflate with arity 3, so this object reports
 * that function as its target.
 */
object TradingStrategiesSelectionInflater :
    FunctionReferenceImpl(
        3,
        TradingStrategiesSelectionBottomSheetFragmentBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/robot/databinding/TradingStrategiesSelectionBottomSheetFragmentBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, TradingStrategiesSelectionBottomSheetFragmentBinding> {
    /**
     * p0 is the inflater, p1 the optional parent, and p2 whether to attach the inflated root to
     * that parent.
     */
    override operator fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): TradingStrategiesSelectionBottomSheetFragmentBinding {
        // Always inflated with attachToRoot false, so the returned view is the layout root itself
        // while still taking layout params from p1; attaching happens separately below.
        val root: View = p0.inflate(
            LayoutRes.trading_strategies_selection_bottom_sheet_fragment,
            p1,
            false
        )
        // Attaching needs a parent: p2 true with p1 null throws NullPointerException from p1!!.
        if (p2) {
            p1!!.addView(root)
        }
        val tradingStrategiesActivationButton = AccountIds.trading_strategies_activation_button
        // A missing activation button fails here, before any other view is checked.
        val strategyActivationButton = ViewBindings.findChildViewById<MaterialButton>(
            root,
            tradingStrategiesActivationButton
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                root.resources.getResourceName(tradingStrategiesActivationButton)
        )
        val tradingStrategiesSelectionButton = AccountIds.trading_strategies_selection_button
        // Same check for the selection button, which is a different view from the selection view
        // looked up next.
        val strategySelectionButton = ViewBindings.findChildViewById<MaterialButton>(
            root,
            tradingStrategiesSelectionButton
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                root.resources.getResourceName(tradingStrategiesSelectionButton)
        )
        val tradingStrategiesSelectionView = AccountIds.trading_strategies_selection_view
        // The selection view holds the nested content, so its children are looked up inside it
        // rather than under root.
        val findViewById = ViewBindings.findChildViewById<View>(root, tradingStrategiesSelectionView)
        if (findViewById != null) {
            // Holds the id of the child looked up last, so the error names the missing one
            var childId = AccountIds.strategy_selection_illustration
            // Each lookup runs only if the previous one succeeded, so at most one missing child is
            // reported. For example, with the lock icon absent, childId stays
            // strategy_selection_lock_icon and that name goes into the message.
            val strategySelectionIllustration2 =
                ViewBindings.findChildViewById<ImageView>(findViewById, childId)
            if (strategySelectionIllustration2 != null) {
                childId = AccountIds.strategy_selection_lock_icon
                val strategySelectionLockIcon2 =
                    ViewBindings.findChildViewById<ImageView>(findViewById, childId)
                if (strategySelectionLockIcon2 != null) {
                    childId = AccountIds.strategy_selection_page_description
                    val strategySelectionPageDescription2 =
                        ViewBindings.findChildViewById<TextView>(findViewById, childId)
                    if (strategySelectionPageDescription2 != null) {
                        childId = AccountIds.strategy_selection_page_illustration
                        val strategySelectionPageIllustration2 =
                            ViewBindings.findChildViewById<ShapeableImageView>(
                                findViewById,
                                childId
                            )
                        if (strategySelectionPageIllustration2 != null) {
                            childId = AccountIds.strategy_selection_page_lower_description
                            val strategySelectionPageLowerDescription2 =
                                ViewBindings.findChildViewById<TextView>(
                                    findViewById,
                                    childId
                                )
                            if (strategySelectionPageLowerDescription2 != null) {
                                childId = AccountIds.strategy_selection_risk_icon
                                val strategySelectionRiskIcon2 =
                                    ViewBindings.findChildViewById<ImageView>(findViewById, childId)
                                if (strategySelectionRiskIcon2 != null) {
                                    childId = AccountIds.strategy_selection_risk_label
                                    val strategySelectionRiskLabel2 =
                                        ViewBindings.findChildViewById<TextView>(
                                            findViewById,
                                            childId
                                        )
                                    if (strategySelectionRiskLabel2 != null) {
                                        childId = AccountIds.strategy_selection_title
                                        val strategySelectionTitle2 =
                                            ViewBindings.findChildViewById<TextView>(
                                                findViewById,
                                                childId
                                            )
                                        if (strategySelectionTitle2 != null) {
                                            // Reached only when every lookup has succeeded. Root
                                            // must be a LinearLayout and the selection view a
                                            // ConstraintLayout, or the casts throw
                                            // ClassCastException.
                                            return TradingStrategiesSelectionBottomSheetFragmentBinding(
                                                root as LinearLayout,
                                                strategyActivationButton,
                                                strategySelectionButton,
                                                TradingStrategiesSelectionContentBinding(
                                                    findViewById as ConstraintLayout,
                                                    strategySelectionIllustration2,
                                                    strategySelectionLockIcon2,
                                                    strategySelectionPageDescription2,
                                                    strategySelectionPageIllustration2,
                                                    strategySelectionPageLowerDescription2,
                                                    strategySelectionRiskIcon2,
                                                    strategySelectionRiskLabel2,
                                                    strategySelectionTitle2
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the eight child lookups returned null; the name is resolved
            // through the selection view's resources.
            val resourceName = findViewById.resources.getResourceName(childId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached only when the selection view itself is missing, so its own id is named.
        throw NullPointerException(
            "Missing required view with ID: " +
                root.resources.getResourceName(tradingStrategiesSelectionView)
        )
    }
}
