package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The chart item's views inside a trade history row (layout item_platform_chart_asset, included as
 * platform_chart_trade_history_item_inner), under the names the history list reads them by: the
 * asset's icon and name ([title]), the direction, the trade's duration, its amount, its result
 * and its start time, and the group of the views only the history shows.
 */
class TradeHistoryItemInnerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val assetIcon: ImageView,
    @JvmField val title: TextView,
    @JvmField val directionIcon: ImageView,
    @JvmField val durationText: TextView,
    @JvmField val amountText: TextView,
    @JvmField val resultText: TextView,
    @JvmField val timeText: TextView,
    @JvmField val itemPlatformChartTradeHistoryGroup: Group,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    // The same views under the names the history screen's paged list (TradingHistoryAdapter) reads them by.
    /** The trade's duration. */
    val assetAmount: TextView get() = durationText
    val amount: TextView get() = amountText
    val profit: TextView get() = resultText
    val time: TextView get() = timeText

    companion object {
        /** Binds the included item; a missing view fails naming its id, as the generated bindings do. */
        @JvmStatic
        fun bind(view: View): TradeHistoryItemInnerBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return TradeHistoryItemInnerBinding(
                view as ConstraintLayout,
                find(R.id.asset_icon),
                find(R.id.asset_name),
                find(R.id.direction_icon),
                find(R.id.time_to_end),
                find(R.id.bet_amount),
                find(R.id.expected_profit),
                find(R.id.item_platform_chart_asset_time),
                find(R.id.item_platform_chart_trade_history_group),
            )
        }
    }
}
