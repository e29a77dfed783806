package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class TradingPanelViewModel(
    val dispatcher: TradingAssetSelector,
    val responseHandler: TradingRepository,
    val scope: TokenUseCoordinator,
    val apiClient: AccessibilityDelegateHolder,
    val activityState: ActivityStateProvider,
    val reporter: ReporterApi,
    val betSender: AddRobotBetIdUseCase,
    val eventRouter: PreferredItemFinder,
    val auditLog: AppDataStore,
    val balanceSource: TradingDefaultsProvider,
    val pushTagsUseCase: OneSignalTagsForPushesUseCase,
    val debugLogger: BackPressState,
    val balanceProvider: BackPressState
) {
    val betOpenedFlow = responseHandler.betOpenedFlow
    val betOpenedState = betOpenedFlow.asStateFlow()
    val resultAttemptState = responseHandler.resultAttemptState
    val attemptState: StateFlow<Double> = resultAttemptState.asStateFlow()
    val timeoutFlow = responseHandler.timeoutFlow

    /**
     * busy is the writable flag; activeFlag is its read-only view used by the checks in
     * handleEvent.
     */
    val busy = MutableStateFlow(false)
    val activeFlag: StateFlow<Boolean> = busy.asStateFlow()
    lateinit var betMode: AccountType

    var realWinAmount: Double? = null
    var demoWinAmount: Double? = null
    var currentUserId: Long = 0
    val betLimit: MutableStateFlow<Long?> = MutableStateFlow(null)

    /**
     * Events that arrive while activeFlag is false are dropped, but the states are still reset so
     * nothing stale survives to the next bet.
     */
    suspend fun handleEvent(event: BetOutcome) {
        if (!activeFlag.value) {
            resetStates()
            return
        }

        when (event) {
            is BetSettled -> {
                val now = event.execute()
                val profit = fetchPayoutRatio()
                awaitTarget(TradingPanelEvent.Result(now, profit))
            }

            is BetWon -> {
                if (activeFlag.value) {
                    when (betMode) {
                        AccountType.REAL -> {
                            reporter.logEvent(
                                AnalyticsEvent.WIN_PROFIT_FILTER,
                                TradingWin(
                                    startBalance = scope.sessionFlow.value?.realBalance,
                                    balance = realWinAmount,
                                    type = "Real",
                                )
                            )
                            reporter.incrementCounter(AnalyticsCounter.COUNTER_WIN_REAL, 1, true)

                            // The update runs in GlobalScope, so it is not cancelled with this
                            // view model; a null realWinAmount ends it without writing anything.
                            GlobalScope.launch {
                                balanceProvider.updateWinValue(realWinAmount ?: return@launch)
                            }
                        }

                        else -> {
                            reporter.incrementCounter(AnalyticsCounter.COUNTER_WIN_DEMO, 1, true)

                            // A null demoWinAmount skips the demo win update in the same way.
                            GlobalScope.launch {
                                balanceProvider.updateDemoWinValue(demoWinAmount ?: return@launch)
                            }

                            reporter.logEvent(
                                when (scope.isEnabled.value) {
                                    true -> AnalyticsEvent.WIN_PROFIT_FILTER
                                    else -> AnalyticsEvent.WIN_DEMO_LIMIT
                                },
                                TradingWin(
                                    startBalance = scope.sessionFlow.value?.demoBalance,
                                    balance = demoWinAmount,
                                    type = "Demo",
                                )
                            )
                        }
                    }
                }

                // This request is sent for every BetWon, even when the analytics branch above was
                // skipped.
                val now = event.toProfitLimit()
                val back = attemptState.value
                awaitTarget(TradingPanelEvent.Request(now, back))
            }

            else -> Unit
        }

        // Reached for every event type, including ones that fall through to Unit.
        resetStates()
    }

    /**
     * The order matters: time is synced and Init is emitted before sendAfter runs, so the panel is
     * set up before the bet id is sent.
     */
    suspend fun awaitSettlement(betResp: BetOpenedResponse) {
        // currentUserId is overwritten by every response, while betLimit below keeps only the
        // first.
        currentUserId = betResp.timestamp
        // Keeps the first recorded value.
        betLimit.update { it ?: betResp.timestamp }

        val servingStart = betResp.duration
        syncTime(servingStart)
        awaitTarget(TradingPanelEvent.Init())

        betSender.sendAfter(currentUserId)
    }
}
