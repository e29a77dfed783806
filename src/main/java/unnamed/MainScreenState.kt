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
)
