/*
 * Inflates the platform chart fragment layout and looks up each required child view by ID. If any
 * view is missing, it throws a NullPointerException naming that view's resource. Once every lookup
 * succeeds, the found views and the bindings for two nested layouts are packed into a
 * PageKeyHolder and stored in viewBinding. createView must run before getChartView, and
 * clearBinding drops the holder again, so the order is createView, then any reads, then
 * clearBinding.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.api.feature.graphic.charts.PlatformLineChart
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

/**
 * Fills and releases viewBinding as an implementation of FragmentBinding, whose callers decide
 * when createView and clearBinding run.
 */
class PlatformChartBinding : FragmentBinding {
    /**
     * Null before createView finishes and after clearBinding. It is assigned only after every view
     * lookup has passed, so a failed createView leaves the earlier value in place.
     */
    var viewBinding: PageKeyHolder? = null

    /**
     * Drops the holder so this object no longer keeps the inflated view tree reachable. Any later
     * getChartView call fails until createView runs again.
     */
    override fun clearBinding() {
        viewBinding = null
    }

    /**
     * Builds the whole view tree and the holder in one pass. The first missing ID stops the method
     * with an exception, before viewBinding is touched.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // With attachToRoot set to false, the container only supplies layout parameters. The
        // inflated root is returned unattached for the caller to add.
        val rootView = inflater.inflate(LayoutIds2.platform_chart_fragment, container, false)

        // Each lookup follows the same pattern: findChildViewById returns null when no descendant
        // has the ID, and the elvis throw turns that into an error that names the missing
        // resource.
        ViewBindings.findChildViewById(rootView, ViewIds2.active_trade) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.active_trade)}")

        ViewBindings.findChildViewById(rootView, ViewIds2.asset_card) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.asset_card)}")

        val assetIcon = ViewBindings.findChildViewById(rootView, ViewIds2.asset_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.asset_icon)}")

        // Kept as a plain View because it is the root of an included layout, which is handed to
        // ChartInfoEntryBinding.bind rather than used directly.
        val assetLayoutRoot = ViewBindings.findChildViewById(rootView, ViewIds2.asset_layout)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.asset_layout)}")

        // The holder stores this nested binding, not the raw view, so callers reach the asset
        // layout's children through it.
        val assetLayoutBinding = ChartInfoEntryBinding.bind(assetLayoutRoot)

        val assetName = ViewBindings.findChildViewById(rootView, ViewIds2.asset_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.asset_name)}")

        val chartView = ViewBindings.findChildViewById(rootView, ViewIds2.chart_view) as PlatformLineChart?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.chart_view)}")

        val activeTradeViews = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_active_trade_views) as Group?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_active_trade_views)}")

        val chartContainer = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_container) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_container)}")

        val lowerSeparator = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_lower_separator)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_lower_separator)}")

        val moveToChartEnd = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_move_to_chart_end_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_move_to_chart_end_icon)}")

        val noTradesContainer = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_no_trades) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_no_trades)}")

        val shimmer = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_shimmer) as ShimmerFrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_shimmer)}")

        // This item's root is not kept. It is only passed to
        // MultiLayoutBinding.bindTradingHistoryError below.
        val tradeHistoryContainer = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_trade_history_load_state_item)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_trade_history_load_state_item)}")

        // The resulting binding is what the holder exposes as tradeHistoryContainer.
        val tradeHistoryErrorBinding = MultiLayoutBinding.bindTradingHistoryError(tradeHistoryContainer)

        val tradeHistoryRecycler = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_trade_history_recycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_trade_history_recycler)}")

        val titleText = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_trade_history_title_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_trade_history_title_text)}")

        val viewAllText = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_trade_history_view_all_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_trade_history_view_all_text)}")

        val tradeHistoryViews = ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_trade_history_views) as Group?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_trade_history_views)}")

        ViewBindings.findChildViewById(rootView, ViewIds2.platform_chart_upper_separator)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.platform_chart_upper_separator)}")

        val noTradesIcon = ViewBindings.findChildViewById(rootView, ViewIds2.you_have_not_trades_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.you_have_not_trades_icon)}")

        ViewBindings.findChildViewById(rootView, ViewIds2.you_have_not_trades_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ViewIds2.you_have_not_trades_text)}")

        // The cast to NestedScrollView throws a ClassCastException if the layout's root is another
        // type. Because it comes after all the lookups, a missing view is reported first.
        viewBinding = PageKeyHolder(
            rootView = rootView as NestedScrollView,
            assetIcon = assetIcon,
            assetLayout = assetLayoutBinding,
            assetName = assetName,
            chartView = chartView,
            activeTradeViews = activeTradeViews,
            chartContainer = chartContainer,
            lowerSeparator = lowerSeparator,
            moveToChartEnd = moveToChartEnd,
            noTradesContainer = noTradesContainer,
            shimmer = shimmer,
            tradeHistoryContainer = tradeHistoryErrorBinding,
            tradeHistoryRecycler = tradeHistoryRecycler,
            titleText = titleText,
            viewAllText = viewAllText,
            tradeHistoryViews = tradeHistoryViews,
            noTradesIcon = noTradesIcon
        )
        // Returns the same object that the holder keeps as rootView.
        return rootView
    }

    /**
     * The !! throws a NullPointerException when this is called before createView has succeeded or
     * after clearBinding.
     */
    fun getChartView() = viewBinding!!.chartView
}
