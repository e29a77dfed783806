/*
 * Inflates the robot current investment layout, attaches it to a parent if asked, and builds a
 * ShimmerItemBinding from its child views. Each child is looked up by id in a fixed order, and the
 * first id that cannot be found stops the build with an exception. Children of included
 * sub-layouts are looked up inside those sub-layouts and wrapped in their own binding objects.
 * These are ProgressLayoutBinding, RowBinding, and the results of
 * SettingsItemBinding.bindSettingsItem and RowBinding.bindSettings, and all of them go into the
 * final constructor. Because the object is a Function3, it can be passed anywhere an (inflater,
 * parent, attach flag) function is expected.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * The singleton extends FunctionReferenceBase and implements Function3 with an Any? result. Its
 * invoke narrows that result to ShimmerItemBinding, so callers that hold this object directly get
 * the typed binding.
 */
public object RobotCurrentInvestmentInflater : FunctionReferenceBase(3, ShimmerItemBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/robot/databinding/RobotCurrentInvestmentBinding;",
    0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
  /**
   * p0 is the inflater, p1 the optional parent, and p2 decides whether the inflated root is added
   * to p1. The method returns a fresh binding on each call and keeps no state between calls.
   */
  override operator fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): ShimmerItemBinding
      {
    // The layout is inflated with attachToRoot set to false, and p1 is still passed so the parent
    // can resolve the root's layout params. Attaching is done by hand below, so root is always the
    // inflated view itself and not the parent.
    val root = p0.inflate(LayoutIds7.robot_current_investment, p1, false)
    // When p2 is true, p1 must be non-null. A null parent with p2 set throws at the !! before any
    // child lookup runs.
    if (p2) {
      p1!!.addView(root)
    }

    // The single id variable is reassigned before each lookup, so missingView always receives the
    // id that just failed. Lookups stop at the first missing view, so later ids are not checked in
    // that call.
    var id = ResourceIds3.chart_placeholder
    // findChildViewById returns null when no descendant has the id, and the elvis then throws. A
    // view that exists but has a different class fails the cast with a ClassCastException instead.
    val chartPlaceholder = ViewBindings.findChildViewById(root, id) as ImageView?
        ?: missingView(root, id)
    id = ResourceIds3.chart_placeholder_shimmer
    val chartPlaceholderShimmer = ViewBindings.findChildViewById(root, id) as ShimmerFrameLayout?
        ?: missingView(root, id)
    id = ResourceIds3.current_investment_card_container
    val currentInvestmentCardContainer = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
        ?: missingView(root, id)
    id = ResourceIds3.indicators_barrier
    // Both barriers are only checked for presence and the results are thrown away. A layout
    // without them still fails here, even though the binding never holds them.
    ViewBindings.findChildViewById(root, id) as Barrier? ?: missingView(root, id)
    id = ResourceIds3.investment_account_barrier
    ViewBindings.findChildViewById(root, id) as Barrier? ?: missingView(root, id)
    id = ResourceIds3.investment_account_type
    val investmentAccountType = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)
    id = ResourceIds3.investment_asset_icon
    val investmentAssetIcon = ViewBindings.findChildViewById(root, id) as ImageView?
        ?: missingView(root, id)
    id = ResourceIds3.investment_asset_icon_placeholder
    val investmentAssetIconPlaceholder = ViewBindings.findChildViewById(root, id) as ImageView?
        ?: missingView(root, id)
    id = ResourceIds3.investment_asset_icon_placeholder_shimmer
    val investmentAssetIconPlaceholderShimmer = ViewBindings.findChildViewById(root, id) as ShimmerFrameLayout?
        ?: missingView(root, id)
    id = ResourceIds3.investment_asset_name
    val investmentAssetName = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)
    id = ResourceIds3.investment_asset_percents
    val investmentAssetPercents = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)
    id = ResourceIds3.investment_balance
    val investmentBalance = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)
    id = ResourceIds3.investment_mock_view_to_add_chart
    // The chart mock view, the separator, the title and the trade change title are likewise
    // required but never stored. Removing any of them from the layout breaks inflation.
    ViewBindings.findChildViewById<View>(root, id) ?: missingView(root, id)
    id = ResourceIds3.investment_separator
    ViewBindings.findChildViewById<View>(root, id) ?: missingView(root, id)
    id = ResourceIds3.investment_title
    ViewBindings.findChildViewById(root, id) as TextView? ?: missingView(root, id)
    id = ResourceIds3.materialCardView
    val materialCardView = ViewBindings.findChildViewById(root, id) as MaterialCardView?
        ?: missingView(root, id)
    id = ResourceIds3.progress_layout
    // The progress layout is fetched as a plain View because its children are resolved separately
    // below. The cast to ConstraintLayout happens only when its binding is built.
    val progressLayout = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)

    // Children of the included progress layout
    var progressId = ResourceIds3.background
    // This search starts at progressLayout, not root, so background and progress_circular must sit
    // inside the included layout. A missing child is reported against progressLayout as its
    // parent.
    val progressLayoutBackground = ViewBindings.findChildViewById(progressLayout, progressId) as ImageView?
        ?: missingView(progressLayout, progressId)
    progressId = ResourceIds3.progress_circular
    val progressLayoutProgressCircular = ViewBindings.findChildViewById(progressLayout, progressId) as ProgressBar?
        ?: missingView(progressLayout, progressId)
    // The included root must be a ConstraintLayout, otherwise the cast throws. The trailing 1 is
    // passed to the ProgressLayoutBinding constructor exactly as shown.
    val progressLayoutBinding = ProgressLayoutBinding(progressLayout as ConstraintLayout,
        progressLayoutBackground, progressLayoutProgressCircular, 1)

    id = ResourceIds3.progress_layout_signals
    val progressLayoutSignals = ViewBindings.findChildViewById(root, id) as ImageView?
        ?: missingView(root, id)
    id = ResourceIds3.robot_current_investment_amount_item
    val robotCurrentInvestmentAmountItem = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    // The amount item's view is handed to SettingsItemBinding.bindSettingsItem, and the nested
    // binding it returns is stored in place of the raw view. The loss limit, profit and top right
    // strategy items follow the same pattern.
    val robotCurrentInvestmentAmountItemBinding =
        SettingsItemBinding.bindSettingsItem(robotCurrentInvestmentAmountItem)
    id = ResourceIds3.robot_current_investment_indicators_summary
    // The indicators summary card is fetched as a View so its four children can be searched inside
    // it. The summaryId variable plays the same role for this card that id plays for root.
    val roboCurrentInvestmentIndicatorSummeryCon = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)

    // Children of the included indicators summary card
    var summaryId = ResourceIds3.indicators_summary_activate_button
    val indicatorsSummaryActivateButton =
        ViewBindings.findChildViewById(roboCurrentInvestmentIndicatorSummeryCon, summaryId) as TextView?
            ?: missingView(roboCurrentInvestmentIndicatorSummeryCon, summaryId)
    summaryId = ResourceIds3.indicators_summary_current_investment_description
    val indicatorsSummaryCurrentInvestmentDescription =
        ViewBindings.findChildViewById(roboCurrentInvestmentIndicatorSummeryCon, summaryId) as TextView?
            ?: missingView(roboCurrentInvestmentIndicatorSummeryCon, summaryId)
    summaryId = ResourceIds3.indicators_summary_icon_image
    val indicatorsSummaryIconImage =
        ViewBindings.findChildViewById(roboCurrentInvestmentIndicatorSummeryCon, summaryId) as ImageView?
            ?: missingView(roboCurrentInvestmentIndicatorSummeryCon, summaryId)
    summaryId = ResourceIds3.indicators_summary_title
    val indicatorsSummaryTitle =
        ViewBindings.findChildViewById(roboCurrentInvestmentIndicatorSummeryCon, summaryId) as TextView?
            ?: missingView(roboCurrentInvestmentIndicatorSummeryCon, summaryId)
    // The card root must be a MaterialCardView, or the cast throws. Its activate button,
    // description, icon and title are passed in that order along with the trailing 5.
    val rowBinding = RowBinding(roboCurrentInvestmentIndicatorSummeryCon as MaterialCardView,
        indicatorsSummaryActivateButton,
        indicatorsSummaryCurrentInvestmentDescription,
        indicatorsSummaryIconImage, indicatorsSummaryTitle, 5)

    id = ResourceIds3.robot_current_investment_item_container
    val robotCurrentInvestmentItemContainer = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
        ?: missingView(root, id)
    id = ResourceIds3.robot_current_investment_linear_amount_item
    val robotCurrentInvestmentLinerAmountItem = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    // The linear amount, loss, profit and strategy items are bound with RowBinding.bindSettings,
    // not bindSettingsItem. That split must match the kind of included layout each id points to.
    val robotCurrentInvestmentLinerAmountItemBinding =
        RowBinding.bindSettings(robotCurrentInvestmentLinerAmountItem)
    id = ResourceIds3.robot_current_investment_linear_item_container
    val robotCurrentInvestmentLinearItemContainer = ViewBindings.findChildViewById(root, id) as LinearLayout?
        ?: missingView(root, id)
    id = ResourceIds3.robot_current_investment_linear_loss_item
    val robotCurrentInvestmentLinearLossItem = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    val robotCurrentInvestmentLinearLossItemBinding =
        RowBinding.bindSettings(robotCurrentInvestmentLinearLossItem)
    id = ResourceIds3.robot_current_investment_linear_loss_item_separator
    // Each linear item's separator is kept as a plain View in the binding, right after that item's
    // binding. Code using the binding can then reach the row and its divider together.
    val robotCurrentInvestmentLinearLossItemSeparator = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    id = ResourceIds3.robot_current_investment_linear_profit_item
    val robotCurrentInvestmentLinearProfitItem = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    val robotCurrentInvestmentLinearProfitItemBinding =
        RowBinding.bindSettings(robotCurrentInvestmentLinearProfitItem)
    id = ResourceIds3.robot_current_investment_linear_profit_item_separator
    val robotCurrentInvestmentLinearProfitItemSeparator = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    id = ResourceIds3.robot_current_investment_linear_strategy_item
    val robotCurrentInvestmentLinearStrategyItem = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    val robotCurrentInvestmentLinearStrategyItemBinding =
        RowBinding.bindSettings(robotCurrentInvestmentLinearStrategyItem)
    id = ResourceIds3.robot_current_investment_linear_strategy_item_separator
    val robotCurrentInvestmentLinearStrategyItemSeparator = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    id = ResourceIds3.robot_current_investment_loss_limit
    val robotCurrentInvestmentLossLimit = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    val robotCurrentInvestmentLossLimitBinding =
        SettingsItemBinding.bindSettingsItem(robotCurrentInvestmentLossLimit)
    id = ResourceIds3.robot_current_investment_profit_item
    val robotCurrentInvestmentProfitItem = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    val robotCurrentInvestmentProfitItemBinding =
        SettingsItemBinding.bindSettingsItem(robotCurrentInvestmentProfitItem)
    id = ResourceIds3.robot_current_investment_strategy_top_right_placed_item
    val robotCurrentInvestmentStrategyTopRightPlacedItem = ViewBindings.findChildViewById<View>(root, id)
        ?: missingView(root, id)
    val robotCurrentInvestmentStrategyTopRightPlacedItemBinding =
        SettingsItemBinding.bindSettingsItem(robotCurrentInvestmentStrategyTopRightPlacedItem)
    id = ResourceIds3.robot_current_investment_trading_loading_indicator
    val robotCurrentInvestmentTradingLoadingIndicator = ViewBindings.findChildViewById(root, id) as ImageView?
        ?: missingView(root, id)
    id = ResourceIds3.robot_current_investment_trading_loading_indicator_shimmer
    // The trading loading indicator is an ImageView with a separate ShimmerFrameLayout around it.
    // Both must be present, and both go into the binding in that order.
    val robotCurrentInvestmentTradingLoadingIndicatorShimmer =
        ViewBindings.findChildViewById(root, id) as ShimmerFrameLayout?
            ?: missingView(root, id)
    id = ResourceIds3.searching_by_signals_text
    val searchingBySignalsText = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)
    id = ResourceIds3.show_on_chart
    val showOnChart = ViewBindings.findChildViewById(root, id) as MaterialButton?
        ?: missingView(root, id)
    id = ResourceIds3.signals_icon_in_progress
    val signalsIconInProgress = ViewBindings.findChildViewById(root, id) as ImageView?
        ?: missingView(root, id)
    id = ResourceIds3.stop_the_robot
    val stopTheRobot = ViewBindings.findChildViewById(root, id) as MaterialButton?
        ?: missingView(root, id)
    id = ResourceIds3.timer
    val timer = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)
    id = ResourceIds3.trade_change_text
    val tradeChangeText = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)
    id = ResourceIds3.trade_change_title
    ViewBindings.findChildViewById(root, id) as TextView? ?: missingView(root, id)
    id = ResourceIds3.trading_indicator_text
    val tradingIndicatorText = ViewBindings.findChildViewById(root, id) as TextView?
        ?: missingView(root, id)

    // Argument order must match the ShimmerItemBinding constructor exactly; many
    // parameters share a type, so a swap still compiles but wires the wrong views.
    return ShimmerItemBinding(
        root as ConstraintLayout,
        chartPlaceholder, chartPlaceholderShimmer,
        currentInvestmentCardContainer,
        investmentAccountType,
        investmentAssetIcon,
        investmentAssetIconPlaceholder,
        investmentAssetIconPlaceholderShimmer,
        investmentAssetName,
        investmentAssetPercents,
        investmentBalance, materialCardView,
        progressLayoutBinding, progressLayoutSignals,
        robotCurrentInvestmentAmountItemBinding,
        rowBinding,
        robotCurrentInvestmentItemContainer,
        robotCurrentInvestmentLinerAmountItemBinding,
        robotCurrentInvestmentLinearItemContainer,
        robotCurrentInvestmentLinearLossItemBinding,
        robotCurrentInvestmentLinearLossItemSeparator,
        robotCurrentInvestmentLinearProfitItemBinding,
        robotCurrentInvestmentLinearProfitItemSeparator,
        robotCurrentInvestmentLinearStrategyItemBinding,
        robotCurrentInvestmentLinearStrategyItemSeparator,
        robotCurrentInvestmentLossLimitBinding,
        robotCurrentInvestmentProfitItemBinding,
        robotCurrentInvestmentStrategyTopRightPlacedItemBinding,
        robotCurrentInvestmentTradingLoadingIndicator,
        robotCurrentInvestmentTradingLoadingIndicatorShimmer,
        searchingBySignalsText,
        showOnChart, signalsIconInProgress,
        stopTheRobot, timer, tradeChangeText,
        tradingIndicatorText)
  }

  // Reports a required child view that is absent from the given parent
  private fun missingView(parent: View, id: Int): Nothing {
    // getResourceName turns the int id into a readable package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource in these Resources.
    val missingId = parent.getResources().getResourceName(id)
    // The exception is a NullPointerException even though the lookup simply came back empty.
    // Because the function returns Nothing, every elvis branch above type-checks as a non-null
    // view.
    throw NullPointerException("Missing required view with ID: $missingId")
  }
}
