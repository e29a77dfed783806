package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Whether each of the robot screen's common views is shown (RobotViewModel builds it once from its
 * states; each flow re-emits when its state changes).
 */
class MainScreenState(
    val messageSyncFlow: Flow<Boolean>,
    val statusSyncProvider: Flow<Boolean>,
    val tradingEnabledFlow: Flow<Boolean>,
    val autoTradeFlow: Flow<Boolean>,
    val robotFlow: Flow<Boolean>,
    val signalFlow: Flow<Boolean>,
    val tradeFlow: Flow<Boolean>,
    val profitVisibleFlow: Flow<Boolean>,
    val frequencyFlow: Flow<Boolean>,
    val balanceFlow: Flow<Boolean>,
    val loadingFlow: Flow<Boolean>,
    val errorFlow: Flow<Boolean>,
    val chartFlow: Flow<Boolean>,
    val indicatorFlow: Flow<Boolean>,
    val themeFlow: Flow<Boolean>,
    val accountFlow: Flow<Boolean>,
    val drawerFlow: Flow<Boolean>,
    val dialogVisibility: Flow<Boolean>,
    val bannerVisibilityFlow: Flow<Boolean>,
    val countdownFlow: Flow<Boolean>,
) {
    /*
     * The robot screen's parts (TradingRobotFragment reads them by these names) over the flows the
     * common views' controller builds (RobotViewModel names them otherwise). Which flow stands for
     * which part is this repository's reading of the modes IndicatorSettingsCollector sets (D: the
     * demo account's default indicators, R: the real account's activation, T: a run on): the
     * banner and the active robot's parts while a run is on, the settings parts while none is,
     * the real account's activation in R, the footer always.
     */
    /** The banner (the banner's own flow: T, the banner shown and the platform opened once). */
    val banner: Flow<Boolean> get() = bannerVisibilityFlow
    /** The current investment (D, the current-investment experiment on, the current investment shown). */
    val investment: Flow<Boolean> get() = countdownFlow
    /** The active robot's investment chart and parameters (T). */
    val activeRobot: Flow<Boolean> get() = indicatorFlow
    /** The active robot's connecting part (T). */
    val activeRobotConnecting: Flow<Boolean> get() = tradeFlow
    /** The divider under the investment (D and R). */
    val dividerInvestmentAccount: Flow<Boolean> get() = loadingFlow
    /** The account selection (D and R). */
    val accountSelection: Flow<Boolean> get() = accountFlow
    /** The divider above the trading options (D). */
    val dividerAccountOptions: Flow<Boolean> get() = balanceFlow
    /** The trading options (D and R). */
    val options: Flow<Boolean> get() = frequencyFlow
    /** The assets (D). */
    val assets: Flow<Boolean> get() = autoTradeFlow
    /** The indicator (D and R). */
    val indicator: Flow<Boolean> get() = signalFlow
    /** The strategies (D). */
    val strategies: Flow<Boolean> get() = robotFlow
    /** The divider between the strategies and the risk management (D). */
    val dividerStrategiesRiskManagement: Flow<Boolean> get() = chartFlow
    /** The profit and loss limits (D). */
    val riskManagement: Flow<Boolean> get() = profitVisibleFlow
    /** The divider above the footer (D). */
    val dividerRiskManagementFooter: Flow<Boolean> get() = errorFlow
    /** The start button (D and R; R shows it as the activation button). */
    val startButton: Flow<Boolean> get() = tradingEnabledFlow
    /** The real account's activation (R). */
    val realAccountActivation: Flow<Boolean> get() = drawerFlow
    /** Its divider (R). */
    val dividerRealAccountActivation: Flow<Boolean> get() = dialogVisibility
    /** The footer (always). */
    val footer: Flow<Boolean> get() = themeFlow
    /** The divider under the footer (D, the current-investment experiment on). */
    val dividerUnderFooter: Flow<Boolean> get() = statusSyncProvider
    /** The big divider under the footer (D, the experiment off). */
    val dividerUnderFooterBig: Flow<Boolean> get() = messageSyncFlow
}
