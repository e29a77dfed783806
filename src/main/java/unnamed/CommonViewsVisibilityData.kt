/*
 * Bundles the visibility of the views in one place, so they can be passed around as a single
 * value. Most fields are MutableObservableState, so holders can change them. Two
 * current-investment fields and the active-robot-connecting field are FlowBuilder values. The
 * robot work banner is a read-only ObservableState.
 */
package unnamed

/**
 * As a data class, equality and copy cover all twenty properties, and copy keeps the same state
 * objects.
 */
data class CommonViewsVisibilityData(
    val currentInvestmentIsVisible: FlowBuilder<ViewVisibility>,
    val newCurrentInvestmentIsVisible: FlowBuilder<ViewVisibility>,
    val accountSelectionIsVisible: MutableObservableState<ViewVisibility>,
    val tradingOptionsIsVisible: MutableObservableState<ViewVisibility>,
    val tradingAssetSelectionIsVisible: MutableObservableState<ViewVisibility>,
    val tradingIndicatorSelectionIsVisible: MutableObservableState<ViewVisibility>,
    val riskManagementIsVisible: MutableObservableState<ViewVisibility>,
    val tradingStrategiesIsVisible: MutableObservableState<ViewVisibility>,
    val startTradingBtnIsVisible: MutableObservableState<ViewVisibility>,
    val currentInvestmentDivIsVisible: MutableObservableState<ViewVisibility>,
    val accountSelectionDivIsVisible: MutableObservableState<ViewVisibility>,
    val riskManagementDivIsVisible: MutableObservableState<ViewVisibility>,
    val tradingStrategiesDivIsVisible: MutableObservableState<ViewVisibility>,
    val dividerUnderFooterIsVisible: MutableObservableState<ViewVisibility>,
    val footerIsVisible: MutableObservableState<ViewVisibility>,
    val dividerUnderFooterBigIsVisible: MutableObservableState<ViewVisibility>,
    val realAccountActivationIsVisible: MutableObservableState<ViewVisibility>,
    val realAccountActivationDivIsVisible: MutableObservableState<ViewVisibility>,
    val robotWorkBannerIsVisible: ObservableState<ViewVisibility>,
    val activeRobotConnectingIsVisible: FlowBuilder<ViewVisibility>,
)
