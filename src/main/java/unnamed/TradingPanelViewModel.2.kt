package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.feature.analytics.reporters.ReporterApi
import com.welmefen.core.backend.modelsRequest.MakeABetRequestImpl
import java.util.Objects
import kotlin.math.ceil
import kotlinx.coroutines.delay

abstract class TradingPanelViewModel(
    val tradingInteractor: TradingInteractor,
    val assetRepository: AssetRepository,
    val balanceRepository: BalanceRepository,
    val betRequestFactory: BetRequestFactory,
    val tradingSettings: TradingSettings,
    val activityStateProvider: ActivityStateProvider,
    val reporter: ReporterApi,
    val placementStateStore: PlacementStateStore,
    val historyRepository: HistoryRepository,
    val accountModeProvider: AccountModeProvider,
    val selectedAsset: MutableValue,
    val autoBetConfig: AutoBetConfig,
    val events: SignalFlow,
    val amount: MutableValue,
    val direction: MutableValue,
    val status: MutableValue,
    val currentBalance: ReadableValue,
    val commands: SignalFlow,
    val errorMessage: MutableValue,
    val isBusy: ReadableValue,
    val betHistory: MutableValue,
    val lastResult: MutableValue,
    val canPlaceBet: ReadableValue,
) {
    var active = false
    var stopCondition: StopCondition? = null
    var betParams: BetParams? = null
    var session: AutoBetSession? = null
    var retryCount = 0
    var lastBetTimestamp = 0L

    suspend fun runAutoBetStep() {
        Objects.toString(session)
        Objects.toString(betParams)
        if (!checkPreconditions()) {
            return
        }
        Objects.toString(session)
        if (isBlocked()) {
            return
        }
        // Both casts require betParams to be AutoBetParams once the preconditions pass; otherwise
        // a cast exception is thrown.
        direction.publish((betParams!! as AutoBetParams).direction)
        amount.publish((betParams!! as AutoBetParams).amount)
        prepareBet()
        Objects.toString(session)
        if (!isReadyToBet()) {
            return
        }
        Objects.toString(session)
        waitForBetWindow()
        Objects.toString(session)

        val params = betParams!! as AutoBetParams
        val mode = params.mode
        val step: Int
        val roundedTime: Double
        var stepCount: Int
        // Expiry: next slot boundary after a safety margin, extended by the remaining whole slots
        if (mode == GameMode.TURBO) {
            // The 30-second margin keeps the chosen one-minute boundary from being too close to
            // the current server time.
            val withMargin = ceil(params.serverTimeMs / 1000.0) + 30
            step = 60
            val slot = 60.0
            roundedTime = ceil(withMargin / slot) * slot
            stepCount = DurationUtils.wholeSeconds(params.expiration).toInt() / 60
        } else {
            // Non-TURBO modes use 15-minute slots with a 450-second margin, half a slot.
            val withMargin = ceil(params.serverTimeMs / 1000.0) + 450
            step = 900
            val slot = 900.0
            roundedTime = ceil(withMargin / slot) * slot
            stepCount = DurationUtils.wholeSeconds(params.expiration).toInt() / 900
        }
        // One slot is already covered by the rounded boundary, so only the remaining whole slots
        // are added; an expiration shorter than one slot leaves stepCount at -1 and pulls the
        // expiry one slot back.
        stepCount--
        val expiresAt = (roundedTime + stepCount * step).toLong()
        val request = MakeABetRequestImpl(
            MakeABetRequestImpl.Body(
                params.accountId,
                params.assetId,
                mode.id,
                params.direction.value,
                expiresAt,
                params.amount,
                params.accountType,
            )
        )
        // The auto-placed state is published before the request is sent, so it is already set
        // while placeBet runs.
        placementStateStore.state.publish(PlacementState.AUTO_PLACED)
        val betResult = placeBet(request, betParams!!)

        Objects.toString(session)
        Objects.toString(betResult)
        // A Retry result waits one second and keeps retryCount; any other result, null included,
        // resets it and completes the attempt.
        if (betResult == BetResult.Retry) {
            delay(1000L)
        } else {
            retryCount = 0
            finishAttempt(AttemptCompleted)
        }

        Objects.toString(session)
        val condition = stopCondition
        val shouldStop = if (condition == null) {
            false
        } else {
            val balance = (currentBalance.value as Number).toDouble()
            val history = CollectionUtils.snapshot(betHistory.value as Iterable<*>)
            // Keeps only entries whose session id matches the reference item chosen from the same
            // snapshot.
            val sameSession = history.filter {
                (it as BetHistoryInfo).sessionId ==
                    (CollectionUtils.referenceItem(history) as BetHistoryInfo?)?.sessionId
            }
            var positiveCount = 0
            val iterator = sameSession.iterator()
            // Counts only the leading run of bets with positive profit; the loop stops at the
            // first zero or negative profit, so later winners are not counted.
            while (iterator.hasNext() && (iterator.next() as BetHistoryInfo).profit > 0.0) {
                positiveCount++
            }
            condition.isMet(StopCheckInput(positiveCount, balance))
        }
        if (shouldStop) {
            return
        }

        Objects.toString(session)
        // A null result stops auto-betting, but only after the stop condition check has not
        // already returned.
        if (betResult == null) {
            Objects.toString(session)
            stopAutoBet()
            return
        }
        if (handleBetResult(betResult)) {
            Objects.toString(session)
        }
    }
}
