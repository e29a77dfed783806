package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * A strategy card's row in the strategy selection sheet (layout trading_strategy_inner_info):
 * the card ([root]), its illustration, title, lock, risk, recommended balance, and the radio
 * button or arrow that ends the row.
 */
class ViewBinder(
    @JvmField val root: View,
    @JvmField val strategySelectionIllustration: ImageView,
    @JvmField val strategySelectionTitle: TextView,
    @JvmField val strategySelectionLockIcon: ImageView,
    @JvmField val strategySelectionRiskIcon: ImageView,
    @JvmField val strategySelectionRiskLabel: TextView,
    @JvmField val strategySelectionAtLeast: TextView,
    @JvmField val strategySelectionRecommendedBalance: TextView,
    @JvmField val strategySelectionRadioButton: RadioButton,
    @JvmField val strategySelectionArrowNextButton: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Binds the row [view]; a missing child fails naming its id. */
        @JvmStatic
        fun bind(view: View): ViewBinder {
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ViewBinder(
                view,
                child(R.id.strategy_selection_illustration),
                child(R.id.strategy_selection_title),
                child(R.id.strategy_selection_lock_icon),
                child(R.id.strategy_selection_risk_icon),
                child(R.id.strategy_selection_risk_label),
                child(R.id.strategy_selection_at_least),
                child(R.id.strategy_selection_recommended_balance),
                child(R.id.strategy_selection_radio_button),
                child(R.id.strategy_selection_arrow_next_button),
            )
        }
    }
}

/** The strategy selection sheet's row holder: its card's views. */
class StrategyViewHolder(@JvmField val binder: ViewBinder) : RecyclerView.ViewHolder(binder.root)

/** Shows a strategy card in a selection row (StrategySelectionAdapter). */
object StrategyCardBinder {

    /**
     * The card's illustration (its picture over its background), title, risk (icon, text and
     * colour), recommended balance (the label and the amount for the user's currency), the lock of
     * a card the account in use cannot take, and the radio button checked on the chosen strategy.
     */
    fun bindStrategy(binder: ViewBinder, item: TradingStrategyUi) {
        val context = binder.root.context
        binder.strategySelectionIllustration.setBackgroundResource(item.smallIllustrationBackgroundRes)
        binder.strategySelectionIllustration.loadImage(item.smallIllustrationUrl)
        binder.strategySelectionTitle.setText(item.titleTextRes)
        binder.strategySelectionRiskLabel.setText(item.riskLevel.titleTextRes)
        binder.strategySelectionRiskLabel.setTextColor(ContextCompat.getColor(context, item.riskLevel.titleTextColor))
        val riskIcon = item.riskLevel.iconImageRes
        binder.strategySelectionRiskIcon.visibility = if (riskIcon != null) View.VISIBLE else View.GONE
        if (riskIcon != null) binder.strategySelectionRiskIcon.setImageResource(riskIcon)
        binder.strategySelectionAtLeast.setText(item.atLeastTextRes)
        binder.strategySelectionRecommendedBalance.text = item.recommendedBalanceAmount
        binder.strategySelectionLockIcon.visibility = if (item.isBlocked) View.VISIBLE else View.GONE
        binder.strategySelectionRadioButton.isChecked = item.isSelected
        binder.strategySelectionRadioButton.isEnabled = !item.isBlocked
    }
}
