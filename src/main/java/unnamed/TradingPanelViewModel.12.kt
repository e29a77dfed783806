package unnamed

import com.api.core.ActivityStateProvider

// Base of the trading panel view model: it holds the panel's dependencies and
// the reset step that clears the retry state and the dispatcher's selection,
// then waits on the dispatcher's indicator flow. Subclasses supply the step,
// dispatch and session operations.
abstract class TradingPanelViewModel(
    val dispatcher: SelectionDispatcher,
    val eventRouter: EventRouter,
    val scope: SessionScope,
    val apiClient: ApiClient,
    val activityStateProvider: ActivityStateProvider,
    val preferences: PanelPreferences,
    val tradeRepository: TradeRepository,
    val timeProvider: TimeProvider,
    val analytics: AnalyticsTracker,
    val strategyStore: StrategyStore,
    val balanceSource: BalanceSource,
    val heartbeat: HeartbeatMonitor,
    val notifier: Notifier,
    val selectedAsset: SignalFlow,
    val signalState: SignalFlow,
    val sessionState: SignalFlow
) {
    /**
     * Starts false; nothing in this base class ever sets it.
     */
    var active: Boolean = false

    suspend fun resetAndEmit() {
        // The retry state is cleared before the selection, so no retry is left pending against a
        // selection that no longer exists.
        scope.retryFlow.reset(null)
        dispatcher.clearSelection()
        awaitTimeout()
        // Emitted only after awaitTimeout returns, so the indicator state goes out after the retry
        // flow and selection were both cleared.
        FlowRelay.emit(dispatcher.indicatorState)
    }

    abstract suspend fun applyStep(step: Int): Any?

    abstract fun awaitTimeout()

    abstract suspend fun startSession(): Any?

    fun handleEvent(bet: TradeSignalEvent): Any? =
        eventRouter.getPreferredItem(bet)

    /**
     * Unlike applyStep, this also takes the trade direction.
     */
    abstract suspend fun dispatchStep(step: Int, direction: TradeDirection): Any?

    abstract suspend fun finishSession(): Any?
}
