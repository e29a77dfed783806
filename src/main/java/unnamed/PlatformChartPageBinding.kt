/*
 * Turns an inflated platform_chart_fragment layout into one object holding the views the chart
 * page uses. Both inflate and bind go through bind, which looks each view up by id under the root
 * and groups the trade item, its signal info and the trade button into nested holders. A missing
 * view stops bind with an exception naming its id, so a binding that exists has every field found.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of the platform chart page (the layout platform_chart_fragment) that
 * [PlatformChartContainerFragment] reads; a missing one fails naming its id.
 */
class PlatformChartPageBinding(
    private val rootView: NestedScrollView,
    /** The page's content, the root of its layout transitions. */
    @JvmField val rootLayout: ViewGroup,
    /** The traded asset's header. */
    @JvmField val headerButton: View,
    /** The chart (a PlatformLineChart). */
    @JvmField val chartView: View,
    @JvmField val shimmerLayout: ShimmerFrameLayout?,
    /** The trade item with the signal panel. */
    @JvmField val itemPlatformChart: Item,
    @JvmField val tradeButtonLayout: TradeButton,
    @JvmField val youHaveNotTradesIcon: ImageView,
    /** "View all": the trading history. */
    @JvmField val historyButton: TextView,
    @JvmField val tradingHistoryList: RecyclerView,
    /** The account footer. */
    @JvmField val footerButton: TextView,
) : ViewBinding {

    /**
     * The root is the NestedScrollView that bind was given, not the parent it may have been added
     * to.
     */
    override fun getRoot(): NestedScrollView = rootView

    /** The trade item: its progress icon, the signal's button and its info. */
    class Item(
        @JvmField val root: View,
        @JvmField val itemPlatformChartIconProgress: ImageView,
        @JvmField val signalButton: View,
        @JvmField val signalInfo: SignalInfo,
    )

    /**
     * The signal info sits inside Item and holds its own root and icon, found by their own ids
     * under the page's root.
     */
    class SignalInfo(@JvmField val root: View, @JvmField val icon: ImageView)

    /** The trade button's holder and the button. */
    class TradeButton(@JvmField val root: View, @JvmField val buttonView: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlatformChartPageBinding {
            // Inflating with attach set to false returns the layout's own root rather than the
            // parent, which bind needs for its NestedScrollView cast.
            val root = inflater.inflate(R.layout.platform_chart_fragment, parent, false)
            // With attachToParent true but no parent, the view is left unattached and no error is
            // raised.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): PlatformChartPageBinding {
            // Each lookup throws a NullPointerException that carries the id's resource name, so
            // the first missing view ends bind.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Lookups run in argument order, so the first missing id in this list is the one
            // reported; a root that is not a NestedScrollView fails the cast first.
            return PlatformChartPageBinding(
                rootView = root as NestedScrollView,
                rootLayout = find(R.id.platform_chart_root_layout),
                headerButton = find(R.id.platform_chart_header_button),
                chartView = find(R.id.chart_view),
                shimmerLayout = find(R.id.platform_chart_shimmer),
                itemPlatformChart = Item(
                    root = find(R.id.platform_chart_item),
                    itemPlatformChartIconProgress = find(R.id.item_platform_chart_icon_progress),
                    signalButton = find(R.id.platform_chart_signal_button),
                    signalInfo = SignalInfo(
                        root = find(R.id.platform_chart_signal_info),
                        icon = find(R.id.platform_chart_signal_info_icon),
                    ),
                ),
                tradeButtonLayout = TradeButton(
                    root = find(R.id.platform_chart_trade_button_layout),
                    buttonView = find(R.id.platform_chart_trade_button),
                ),
                youHaveNotTradesIcon = find(R.id.you_have_not_trades_icon),
                historyButton = find(R.id.platform_chart_trade_history_view_all_text),
                tradingHistoryList = find(R.id.platform_chart_trade_history_recycler),
                footerButton = find(R.id.platform_chart_footer_button),
            )
        }
    }
}
