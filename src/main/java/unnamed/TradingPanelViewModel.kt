package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.domain.models.requestModels.CommonAddDealRequest
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.core.backend.repositories.assets.models.AssetTime
import com.api.core.backend.repositories.trading.models.common.BetClosedByUserResponse
import com.api.core.backend.repositories.trading.models.common.BetClosedResponse
import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.trading.models.common.CommonBetResponse
import com.api.core.backend.repositories.trading.models.common.CommonCantGetResponseError
import com.api.core.backend.repositories.trading.models.common.InsufficientFundsResponse
import com.api.core.backend.repositories.trading.models.common.LimitOpenTradesResponse
import com.api.core.backend.repositories.trading.models.common.LowLiquidityError
import com.api.core.backend.repositories.trading.models.common.PairUnavailableError
import com.api.core.backend.repositories.trading.models.common.VerificationErrorResponse
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.analytics.reporters.ReporterApi
import com.base.core.backend.modelsOurSideRequest.events.EventBetRequest
import com.welmefen.core.backend.modelsRequest.MakeABetRequestImpl
import java.util.Objects
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as BackgroundJob
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlin.NoWhenBranchMatchedException

/**
 * Base of the trading panel: it holds the panel's dependencies and state, places a bet, waits for
 * it to open and for its result, settles it, and runs the robot's bet loop. Subclasses supply the
 * step, dispatch and session operations (TradingStateCoordinator).
 *
 * One class from the first commit's twelve parts (TradingPanelViewModel.kt, .2 ... .12): the
 * constructor is the one the component graph fills (ScreenComponentProvider, through
 * TradingStateCoordinator); the parts' own names for its dependencies are joined to it
 * (dispatcher = tradingAssetsProvider, eventRouter = timeSelectionsProvider, scope = appData,
 * amountSource = makeABetRequestBuilder, apiClient = webSocketServiceProvider,
 * eventEncoder/placementStateStore = nextBetStateManager, payoutRecord = accountModeSelectionUseCase,
 * betSender = addRobotBetIdUseCase, clock = convertCurrencyUseCase,
 * awaitSettlement = oneSignalTagsForPushesUseCase, awaitBetDetails = currencySignProvider,
 * balanceSource = tradingDefaultsProvider, accountRepository = currentStrategyProvider,
 * heartbeat = eventsFlowsProvider, responseHandler = tradingRepository). AbstractBetWorkflow
 * (RobotTradingViewModel's trader) is the same class: its members stand here.
 */
abstract class TradingPanelViewModel(
    val tradingAssetsProvider: TradingAssetSelector,
    val timeSelectionsProvider: PreferredItemFinder,
    val appData: TokenUseCoordinator,
    val makeABetRequestBuilder: MakeABetRequestBuilder,
    val webSocketServiceProvider: AccessibilityDelegateHolder,
    val activityStateProvider: ActivityStateProvider,
    val reporter: ReporterApi,
    val nextBetStateManager: NextBetStateManager,
    val currentIndicatorProvider: ChartStreams,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val currencySignProvider: CurrencySignProvider,
    unsentBetIdsUseCase: UnsentBetIdsUseCase,
    val addRobotBetIdUseCase: AddRobotBetIdUseCase,
    val convertCurrencyUseCase: CurrencyConverter,
    val tradingRepository: TradingRepository,
    val oneSignalTagsForPushesUseCase: OneSignalTagsForPushesUseCase,
    val currentStrategyProvider: StrategyAmountCalculator,
    val tradingDefaultsProvider: TradingDefaultsProvider,
    val eventsFlowsProvider: LoginFormState,
) {

    /**
     * Writable state is kept private in intent; isActive exposes the same value read-only (true
     * while the robot's run loops: launchTrading sets owner, resetStates clears it), and the
     * same pairing holds for activeFlag/amount, awaitHandle/minBound, betLedger/attemptState,
     * minFundsCheck/liveBetHandler, cacheStatsLogger/cacheWriter and betLimit/finishSignal.
     */
    val owner = MutableStateFlow(false)
    val isActive =
        owner.asStateFlow()

    /**
     * The run's three streams are shared flows made with the same arguments (replay 1) and read
     * through their read-only views: every reader sees each value (the run loop, the notifications
     * and the robot read the same assets and events), and a late reader gets the latest one.
     */
    val balanceProvider = MutableSharedFlow<Any?>(replay = 1)
    val token = balanceProvider.asSharedFlow()

    val activeFlag =
        MutableStateFlow(0)

    val amount =
        activeFlag.asStateFlow()

    val betOpenedFlow =
        MutableStateFlow("rsi")

    val awaitHandle =
        MutableStateFlow(TradeDirection.CALL_UP)

    val minBound =
        awaitHandle.asStateFlow()

    val betLedger =
        MutableStateFlow(0.0)

    val attemptState =
        betLedger.asStateFlow()


    val errorChannel =
        MutableSharedFlow<Any?>(replay = 1)

    val betHistory =
        errorChannel.asSharedFlow()

    val minFundsCheck =
        MutableStateFlow(0)

    val liveBetHandler =
        minFundsCheck.asStateFlow()


    val settleHandler =
        MutableSharedFlow<Any?>(replay = 1)

    val debugLogger =
        settleHandler.asSharedFlow()


    val cacheStatsLogger =
        MutableStateFlow<Any?>(null)

    val cacheWriter =
        cacheStatsLogger.asStateFlow()

    /** The run's start signals (launchTrading emits one as the run starts), read from token. */
    val modeUpdates get() = balanceProvider

    /** The log tag of the robot's run. */
    val tag = "TradingPanel"

    // --- The run as the robot (RobotTrading) reads it ---

    /** The run's step events (opened, closed, results, errors: what awaitTarget emits), as the bet notifications (Presenter) read them. */
    val tradeEvents get() = debugLogger

    /** Whether a run is going (RobotTrading starts none while one is). */
    val isTradeInProgress get() = isActive

    /** The run's profit so far (the settled bets' profits added up). */
    val totalProfit get() = attemptState

    /** The run's session: its first opened bet's id (each settled bet carries it), null before one opened. */
    val sessionId: Long? get() = firstBetId.value

    /** How many bets were settled so far. */
    val dealsCount: Int get() = betFlow.value.size

    /** Whether the trade subscriptions are made, so bets can be placed (the robot waits for it as it starts). */
    val connectionState get() = appData.isSaved

    /** Stops the run: its job and the open bet's clock are cancelled and the running state is cleared. */
    fun stopRobot() {
        activeJob?.cancel()
        pendingJob?.cancel()
        resetStates()
    }

    val loadTradingEffectivePairs =
        MutableStateFlow(initialTradingPairs())

    val betFlow =
        MutableStateFlow(emptyList<CurrentBet>())

    /**
     * Null until an asset is chosen; finishSignal readers must handle the null case.
     */
    val betLimit =
        MutableStateFlow(null as TradingAsset?)

    val finishSignal =
        betLimit.asStateFlow()

    var demoWinAmount: Double? = 0.0
    var realWinAmount: Double? = 0.0
    /**
     * -1 marks that no user id has been set yet.
     */
    var currentUserId = -1L

    var handleCurrentState =
        AccountMode.DEMO


    var timeDriftSeconds: Int = 0

    var activeSlot: Strategy =
        EmptyStrategy


    /**
     * The robot's direction calculator; until a run sets one, every call fails.
     */
    var deviceInfo: DeviceDetails =
        EmptyDirectionCalculator.INSTANCE


    var dealQuantity = 0

    var currentParams: BetContext? = null

    var pendingJob: BackgroundJob? = null

    var lastTimeMillis = 0L

    /**
     * The run's strategy (launchTrading sets it): the next step's wait after a result.
     */
    var strategy: BetCalculatorListener? = null

    /**
     * The run's stop checker (launchTrading sets it): checked after every settled bet.
     */
    var betCalculator: CheckFlow? = null

    /**
     * Automatic asset selection (launchTrading sets it): after a result the next asset is picked
     * (refreshBets) rather than the current one checked (settleBet).
     */
    var recoveryMode = false

    var activeJob: BackgroundJob? = null

    var active = false

    var legacyMode = false

    var retryCount = 0


    /**
     * Defaults to REAL, so fetchPayoutRatio reads realBalance until the mode is changed; the
     * robot's launch sets it from the chosen account mode.
     */
    var betMode: AccountMode = AccountMode.REAL

    /**
     * The id of the run's first opened bet; later bets keep it.
     */
    val firstBetId = MutableStateFlow<Long?>(null)


    /**
     * Settled bets keyed by the asset event they were placed on.
     */
    val betStore = MutableStateFlow<Map<Any?, CurrentBet>>(emptyMap())

    /**
     * The bet being waited on: stored when it opens, so it is visible while it is open; its result
     * is written into it when it closes.
     */
    val timeoutFlow = MutableStateFlow<CurrentBet?>(null)

    // --- The robot's bet step (part 2) ---

    /**
     * One step of the robot's loop: direction and amount from the current parameters, expiry on
     * the next slot boundary, the bet placed and its result settled; stops when the strategy's
     * stop condition is met or the bet gave no result.
     */
    suspend fun runBetLoop() {
        Objects.toString(currentParams)
        if (!startSession()) {
            return
        }
        if (checkFunds()) {
            return
        }
        // Both casts require currentParams to be DispatchResult once the preconditions pass;
        // otherwise a cast exception is thrown.
        awaitHandle.value = (currentParams!! as DispatchResult).direction
        activeFlag.value = (currentParams!! as DispatchResult).amount

        val params = currentParams!! as DispatchResult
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
            stepCount = params.expiration.inWholeSeconds.toInt() / 60
        } else {
            // Non-TURBO modes use 15-minute slots with a 450-second margin, half a slot.
            val withMargin = ceil(params.serverTimeMs / 1000.0) + 450
            step = 900
            val slot = 900.0
            roundedTime = ceil(withMargin / slot) * slot
            stepCount = params.expiration.inWholeSeconds.toInt() / 900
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
        nextBetStateManager.state.value = PlacementState.AUTO_PLACED
        val betResult = placeBet(request, currentParams!!)

        // A Retry result waits one second and keeps retryCount; any other result, null included,
        // resets it and completes the attempt.
        if (betResult == BetResult.Retry) {
            delay(1000L)
        } else {
            retryCount = 0
            awaitTarget(AttemptCompleted)
        }

        val condition = betCalculator
        val shouldStop = if (condition == null) {
            false
        } else {
            // The run's profit so far (the ledger launchTrading resets), which the limit rules compare.
            val profit = betLedger.value
            val history = betFlow.value.toList()
            // Keeps only entries whose session id matches the newest entry's.
            val sameSession = history.filter { it.sessionId == history.lastOrNull()?.sessionId }
            var positiveCount = 0
            val iterator = sameSession.asReversed().iterator()
            // Counts only the latest run of bets with positive profit, from the newest back; the
            // loop stops at the first zero or negative profit, so older winners are not counted.
            while (iterator.hasNext() && iterator.next().resultProfit > 0.0) {
                positiveCount++
            }
            condition.isMet(StopCheckInput(positiveCount, profit))
        }
        if (shouldStop) {
            return
        }

        // A null result stops the robot, but only after the stop condition check has not
        // already returned.
        if (betResult == null) {
            resetStates()
            return
        }
        settleBet(betResult)
    }

    // --- The next step after a result (part 3) ---

    // A retry is dispatched right away; any other result picks the next direction and an amount first.
    open suspend fun handleBetResult(
        result: BetResult,
        context: BetContext,
        calculator: DeviceDetails,
    ): BetContext? {
        return when (result) {
            // A retry reuses the step and direction already in the context, so no calculation or
            // wait is done; the context must be a DispatchResult or the cast throws.
            BetResult.Retry -> dispatchStep(
                (context as DispatchResult).step,
                context.direction,
            )

            else -> {
                // The traded asset: the latest on the asset stream (betLimit is never set).
                val uiSelectedPair = betHistory.first() as TradingAsset
                // Duration comes from the first handleEvent call, while the binary flag is read
                // from a second, separate call.
                val uiTimeSelection = handleEvent()
                val betDuration = uiTimeSelection.duration
                // This cast also throws if the context is not a DispatchResult.
                val newPoint = (context as DispatchResult).direction
                val uiNewTimeSelection = handleEvent()
                val calcParams = DirectionCalculatorParams(
                    asset = uiSelectedPair,
                    betDuration = betDuration.toJavaDuration(),
                    previousBetResult = result,
                    previousBetDirection = newPoint,
                    isBinaryAsset = uiNewTimeSelection.isBinary,
                )
                val tradeDirection = calculator.fetchCandles(calcParams) as TradeDirection

                val minMillis = strategy!!.calculate(
                    result,
                    resolveAssetTime().toPercentage(),
                )
                val interval = tradingDefaultsProvider.minAmount().toInt()

                val queueCloseTime = fetchPayoutRatio().toInt()

                val closeTimeMillis = tradingDefaultsProvider.maxAmount().toInt()

                // The strategy's next amount is clamped (the bet limits of the account's defaults,
                // as MaxAmountCalculator clamps): the smallest of the balance, the maximal amount
                // and the computed amount, but never below the minimal amount. Example: minimum 1,
                // balance 3000, maximum 2000, amount 1200 gives 1200; an amount of 0 gives 1.
                val maxDelay = maxOf(
                    interval,
                    minOf(queueCloseTime, minOf(closeTimeMillis, minMillis)),
                )

                // The clamped amount is stored on the strategy before dispatch, so it holds the
                // amount actually bet.
                strategy!!.setStep(maxDelay)

                dispatchStep(maxDelay, tradeDirection)
            }
        }
    }

    // --- Result events and the opened bet (part 4) ---

    /**
     * Events that arrive while no bet is running (owner false) are dropped, but the states are
     * still reset so nothing stale survives to the next bet.
     */
    suspend fun handleEvent(event: BetOutcome) {
        if (!owner.value) {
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
                if (owner.value) {
                    when (betMode) {
                        AccountMode.REAL -> {
                            reporter.logEvent(
                                AnalyticsEvent.WIN_PROFIT_FILTER,
                                TradingWin(
                                    startBalance = appData.sessionFlow.value?.realBalance,
                                    balance = realWinAmount,
                                    type = "Real",
                                )
                            )
                            reporter.incrementCounter(AnalyticsCounter.COUNTER_WIN_REAL)

                            // The update runs in GlobalScope, so it is not cancelled with this
                            // view model; a null realWinAmount ends it without writing anything.
                            GlobalScope.launch {
                                eventsFlowsProvider.updateWinValue(realWinAmount ?: return@launch)
                            }
                        }

                        else -> {
                            reporter.incrementCounter(AnalyticsCounter.COUNTER_WIN_DEMO)

                            // A null demoWinAmount skips the demo win update in the same way.
                            GlobalScope.launch {
                                eventsFlowsProvider.updateDemoWinValue(demoWinAmount ?: return@launch)
                            }

                            reporter.logEvent(
                                when (appData.isEnabled.value) {
                                    true -> AnalyticsEvent.WIN_PROFIT_FILTER
                                    else -> AnalyticsEvent.WIN_DEMO_LIMIT
                                },
                                TradingWin(
                                    startBalance = appData.sessionFlow.value?.demoBalance,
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
        // currentUserId (the open bet's id) is overwritten by every response, while firstBetId
        // below keeps only the first.
        currentUserId = betResp.betId
        // Keeps the first recorded value.
        firstBetId.update { it ?: betResp.betId }

        // The server's time at the opening, in seconds.
        val servingStart = betResp.created
        syncTime(servingStart)
        awaitTarget(TradingPanelEvent.Init())

        addRobotBetIdUseCase.sendAfter(currentUserId)
    }

    // --- Routing a bet response (part 5) ---

    /**
     * Suspends until the session flow holds a user, then takes that one user and stops collecting.
     */
    suspend fun fetchUser(): CommonUser = appData.sessionFlow.first { it != null }!!

    // Routes a bet response to its handler; returns the handler's result, or null when there is none.
    suspend fun handleBetResponse(response: CommonBetResponse, sd: BetContext): BetResult? {
        // The specific error types are checked before BetErrorResponse, since a when branch
        // matches in order and the first match wins.
        when (response) {
            is BetClosedResponse -> return handleBetClosed(response, sd)

            is BetClosedByUserResponse -> {
                // Only a close that names the open bet's id stops the active job and emits
                // BetAttemptInfo.ClosedByUser; closes for other users fall through to the null return.
                if (response.optionId.contains(currentUserId)) {
                    this.activeJob?.cancel()
                    this.awaitTarget(BetAttemptInfo.ClosedByUser)
                }
            }

            is InsufficientFundsResponse -> {
                // Cancel the active job before reporting the error, so the job cannot run on after
                // the bet has failed.
                this.activeJob?.cancel()
                this.onBetError(response)
                this.awaitTarget(BetAttemptInfo.InsufficientFunds)
            }

            is VerificationErrorResponse -> {
                this.activeJob?.cancel()
                this.onBetError(response)
                this.awaitTarget(BetAttemptInfo.VerificationRequired)
            }

            is LimitOpenTradesResponse -> {
                this.activeJob?.cancel()
                this.onBetError(response)
                this.awaitTarget(BetAttemptInfo.OpenTradesLimit)
            }

            is PairUnavailableError -> {
                return handlePairUnavailable(response)
            }

            is LowLiquidityError -> {
                return handleLowLiquidity(response)
            }

            is BetErrorResponse -> {
                return handleBetError(response)
            }

            is BetOpenedResponse -> {

            }
        }
        return null
    }

    suspend fun getBalance(isDemo: Boolean): Double {
        val user = fetchUser()
        // Picks the demo or the real balance from the same fetched user.
        return if (isDemo) user.demoBalance else user.realBalance
    }

    suspend fun refreshBets() {
        // Rebuilds the form from the current list state first, then sends the next indicator state
        // to errorChannel.
        tradingAssetsProvider.updateAssets(tradingAssetsProvider.assetsFlow.value)
        this.errorChannel.emit(tradingAssetsProvider.currentAssetState.first())
    }

    /**
     * Forwards the target to settleHandler; it does not wait for that target to be reached.
     */
    suspend fun awaitTarget(target: Any) {
        settleHandler.emit(target)
    }

    // --- Settling against the current asset, time and balance (part 6) ---

    /**
     * Keeps the current asset when it still matches the selection from handleEvent: it goes out as
     * the asset to trade (errorChannel, as refreshBets sends its pick); on a mismatch the bets are
     * refreshed instead.
     */
    suspend fun settleBet() {
        val currentAsset = tradingAssetsProvider.currentAssetState.first()
        val currentSelection = handleEvent()
        if (!tradingAssetsProvider.matches(currentAsset, currentSelection)) {
            refreshBets()
            return
        }
        errorChannel.emit(currentAsset)
    }

    /**
     * Falls back to the device clock when no server time has been received yet.
     */
    fun getTimestampMillis(): Long {
        return appData.serverTime.value ?: System.currentTimeMillis()
    }

    fun onBetError(response: BetErrorResponse) {
        reportTradingError(
            response.status.orEmpty(),
            response.errorMessage.orEmpty()
        )
    }

    /**
     * Despite the name, this returns the user's balance for the active betMode: realBalance in
     * REAL mode, demoBalance in every other mode.
     */
    suspend fun fetchPayoutRatio(): Double {
        val user = fetchUser()
        return if (betMode == AccountMode.REAL) user.realBalance else user.demoBalance
    }

    // --- The closed bet's event, low liquidity and bet errors (part 7) ---

    suspend fun processClosedBet(closedResponse: BetClosedResponse) {
        // Any mode other than REAL, including a null value, is reported as DEMO.
        val betType = if (accountModeSelectionUseCase.accountMode.value == AccountMode.REAL) {
            EventBetRequest.BetType.REAL
        } else {
            EventBetRequest.BetType.DEMO
        }
        // Throws if currentParams is null or is not a DispatchResult; the caller must set it before
        // a close arrives.
        val requestId = (currentParams!! as DispatchResult).amount

        // A null amount ends the method silently, so no "deal_done" event is reported for this
        // bet.
        val amountString = convertCurrencyUseCase.convert(
            from = currencySignProvider.getCurrencyCode(false),
            amount = requestId.toDouble(),
            to = "USD"
        ) ?: return

        // The strategy's delay, read once from its flow
        val strategy = awaitAnalyticsValue(currentStrategyProvider.strategySelectionUseCase.getDelay())

        val properties = EventBetRequest.Properties(
            usdQuantity = amountString.toInt(),
            result = when (closedResponse.betResult as BetResult) {
                BetResult.Retry -> EventBetRequest.Properties.BetResult.STANDOFF
                BetResult.NoResult -> EventBetRequest.Properties.BetResult.STANDOFF
                is BetResult.Loose -> EventBetRequest.Properties.BetResult.LOSE
                is BetResult.Win -> EventBetRequest.Properties.BetResult.WIN
                BetResult.Equal -> EventBetRequest.Properties.BetResult.STANDOFF
            }.value,
            tradingStrategy = (strategy.toAnalyticsField()),
            startDealId = (this.timeoutFlow.value?.tradingId?.toString() ?: "null"),
            technicalIndicator = deviceInfo.name,
        )

        reporter.report(
            name = "deal_done",
            data = EventBetRequest(
                balanceType = betType.value,
                properties = properties,
            )
        )
    }

    /**
     * Always returns null: low liquidity is never retried, unlike codes 4103 and 4104.
     */
    suspend fun handleLowLiquidity(error: LowLiquidityError): BetResult.Retry? {
        onBetError(error)

        // Cancelling the active job before awaitTarget keeps it from running alongside the error
        // handling.
        activeJob?.cancel(null)

        awaitTarget(ReasonedError("LOW_LIQUIDITY_ERROR"))

        return null
    }

    suspend fun handleBetError(response: BetErrorResponse): BetResult.Retry? {
        // Only codes "4103" and "4104" are retried, and only while retryCount is below 3, so at
        // most three Retry results are returned; retryCount is reset only when an attempt
        // completes (runBetLoop) or a bet settles (handleBetClosed).
        if (response.status == "4103" || response.status == "4104") {
            if (retryCount < 3) {
                retryCount++
                return BetResult.Retry
            } else {
                // Retries are exhausted: from here the path matches the non-retryable branch.
                onBetError(response)

                val reason = response.errorMessage.orEmpty()

                activeJob?.cancel(null)

                awaitTarget(ReasonedError(reason))

                return null
            }
        } else {
            onBetError(response)

            val reason = response.errorMessage.orEmpty()

            activeJob?.cancel(null)

            awaitTarget(ReasonedError(reason))

            return null
        }
    }

    // --- An unavailable pair, the threshold and the settled step (part 8) ---

    // After more than three retries the error is reported and no result is returned.
    suspend fun handlePairUnavailable(pairError: PairUnavailableError): BetResult? {
        // With the check before the increment, calls made while the count is 0 to 3 return Retry,
        // so four retries happen and the fifth call reports the error and returns null.
        if (retryCount > 3) {
            handleBetError(pairError)
            return null
        }

        awaitRetryDelay()
        // The count rises only after the delay finishes, so a cancelled delay does not use up a
        // retry.
        return BetResult.Retry.also {
            retryCount++
        }
    }

    /** Waits RETRY_DELAY_MS before an unavailable pair is tried again. */
    suspend fun awaitRetryDelay() {
        delay(RETRY_DELAY_MS)
    }

    suspend fun isBelowThreshold(refresh: Boolean): Boolean {
        val balance = getBalance(refresh)
        val minimumThreshold = tradingDefaultsProvider.minAmount()

        // A balance equal to the threshold does not count as below it.
        return balance < minimumThreshold
    }

    suspend fun settleBet(result: BetResult): Boolean {
        awaitTarget(SearchSignalsEvent)

        if (recoveryMode) {
            refreshBets()
        } else {
            settleBet()
        }

        // currentParams must be set before this call or the non-null assertion throws.
        currentParams = handleBetResult(result, currentParams!!, deviceInfo)

        return true
    }

    /**
     * Any mode other than REAL selects the demo balance.
     */
    suspend fun fetchUserBalance(): Long =
        when (betMode) {
            AccountMode.REAL -> fetchUser().realBalanceId
            else -> fetchUser().demoBalanceId
        }

    // --- The closed bet (part 9) ---

    // Handles a closed bet: stores its profit, reports the win or loss, adds the profit to the
    // balance and returns the bet's result.
    suspend fun handleBetClosed(
        response: BetClosedResponse,
        context: BetContext,
    ): BetResult {
        awaitTarget(BetAttemptInfo.Closed)

        // Records the settled bet under the first value of betHistory, with its profit taken from
        // the response; if timeoutFlow holds no bet, the map is left as is.
        betStore.update { bets ->
            timeoutFlow.value?.let { bet ->
                bets + (betHistory.first() to bet.copy(resultProfit = response.profitPrice))
            } ?: bets
        }

        // Appends a profit-stamped copy of the same bet to betFlow, so the list and the map get
        // the same entry.
        betFlow.update { history ->
            val bet = timeoutFlow.value
            if (bet != null) history + bet.copy(resultProfit = response.profitPrice) else history
        }

        // These writes change the bet object held by timeoutFlow in place; the copies stored above
        // already exist and do not see them.
        timeoutFlow.value?.resultProfit = response.profitPrice

        // The quotes the bet opened and closed at.
        timeoutFlow.value?.betValueStart = response.openPrice

        timeoutFlow.value?.betValueEnd = response.closePrice

        // Clears the retry count, cancels the running job and resets the funds check, so the next
        // bet starts fresh.
        retryCount = 0

        activeJob?.cancel()

        minFundsCheck.value = 0

        // Every result except Loose takes the win path here, not only an explicit win.
        if (response.betResult !is BetResult.Loose) {
            active = true

            // Only DEMO and REAL modes trigger an experiment; any other mode reports nothing.
            when (betMode) {
                AccountMode.DEMO -> oneSignalTagsForPushesUseCase.handleExperimentTrigger(AbPushExperiment.FIRST_WIN_DEMO)
                AccountMode.REAL -> oneSignalTagsForPushesUseCase.handleExperimentTrigger(AbPushExperiment.FIRST_WIN_REAL)
                else -> Unit
            }
        } else {
            when (betMode) {
                AccountMode.DEMO -> {
                    reporter.report(FunnelEvent.LOSE_DEMO)
                    // A heartbeat pulse is emitted only on a demo loss, between the two reports.
                    eventsFlowsProvider.pulses.emit(Unit)
                    reporter.reportTimed(FunnelEvent.LOSE_DEMO_TIME)
                    oneSignalTagsForPushesUseCase.handleExperimentTrigger(AbPushExperiment.FIRST_LOSE_DEMO)
                }

                AccountMode.REAL -> {
                    reporter.report(FunnelEvent.LOSE_REAL)
                    reporter.reportTimed(FunnelEvent.LOSE_REAL_TIME)
                    oneSignalTagsForPushesUseCase.handleExperimentTrigger(AbPushExperiment.FIRST_LOSE_REAL)
                }

                else -> Unit
            }
        }

        // Profit is added to the ledger for every result, so a loss must arrive as a negative
        // profit.
        betLedger.update { response.profitPrice + it }

        // A deal is added only when the context allows it and a user is signed in.
        if (!context.skipDeal) {
            val user: CommonUser? = appData.sessionFlow.value
            if (user != null) {
                addDeal(user, response.profitPrice)
            }
        }

        processClosedBet(response)

        return response.betResult as BetResult
    }

    // --- The funds check, adding a deal and clock synchronisation (part 10) ---

    /**
     * Returns true when the panel was reset, so the caller should stop; false means the attempt
     * may go on.
     */
    suspend fun checkFunds(): Boolean {
        // Not enough funds: report the error and reset the panel.
        if (fetchPayoutRatio() < tradingDefaultsProvider.minAmount()) {
            // The error is reported before the wait and the reset, so the user sees it even if the
            // panel state is cleared afterwards.
            onBetError(InsufficientFundsResponse("Insufficient funds", "Insufficient funds"))
            awaitTarget(BetAttemptInfo.InsufficientFunds)
            resetStates()
            return true
        }
        return false
    }

    suspend fun addDeal(user: CommonUser, amount: Double) {
        // The deal uses the current dealQuantity and the user's own balance and currency of the
        // bet mode's account, not values passed in.
        val real = betMode == AccountMode.REAL
        val request = CommonAddDealRequest(user.id, amount, dealQuantity,
            if (real) user.realBalance else user.demoBalance, if (real) user.currencyCode else user.demoCurrencyCode)
        val result: CommonResult<*> = tradingRepository.addDeal(request)
        // Failures are reported, not thrown; a successful result is not used here.
        if (result is ResultError) {
            val error: CommonError = result.error
            reportTradingError("Add deal", "${error.code} ${error.text}")
        }
    }

    suspend fun syncTime(serverTimeSeconds: Long) {
        // The counter restarts at zero on every sync, so it counts whole seconds since the latest
        // sync.
        minFundsCheck.value = 0
        // The old ticker is cancelled first, so only one loop ever increments the counter.
        pendingJob?.cancel(null)

        // Milliseconds become seconds by integer division, and abs drops the direction. Server 105
        // against local 102500 ms gives 105 - 102 = 3.
        timeDriftSeconds = abs(serverTimeSeconds - getTimestampMillis() / 1000).toInt()
        // This loop runs until the next syncTime or resetStates cancels it.
        pendingJob = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                delay(1000)
                minFundsCheck.value = minFundsCheck.value + 1
            }
        }
    }

    // --- Placing a bet and waiting for its result (part 11) ---

    suspend fun placeBet(request: MakeABetRequestImpl, context: BetContext): BetResult? = coroutineScope {
        val currencyFlow = flow { emitAll(appData.currencyState) }
        // The reply flow is cold (collecting it sends the bet), so it is collected once, into a
        // channel both waits read from: the second wait takes the replies after the opening's.
        val replies = createBetFlow(request).produceIn(this)
        val betFlow = replies.receiveAsFlow()
        // The first wait stops at the opening's reply: the opened bet or a refusal. A null here
        // means nothing matched within the timeout.
        val first = awaitWithin(betFlow, BET_RESPONSE_TIMEOUT, ::resultOkNotOpenedOrError)
        val betResponse = first?.result as CommonBetResponse?
        var betResult = handleInitialBetResponse(betResponse, context)
        if (betResponse is BetOpenedResponse) {
            if (betMode == AccountMode.DEMO) oneSignalTagsForPushesUseCase.handleExperimentTrigger(AbPushExperiment.FIRST_START_DEMO)
            // A drift of 5 seconds makes the second wait 5 seconds longer than
            // BET_RESPONSE_TIMEOUT.
            val timeDrift = timeDriftSeconds.toDuration(DurationUnit.SECONDS)
            // Seconds from the response are scaled to milliseconds, e.g. an open time of 1700
            // becomes 1700000.
            val dateStart = betResponse.created * 1000L
            val dateFinish = betResponse.expiration * 1000L
            // The bet is stored before its result is awaited, so it is visible while it is open.
            timeoutFlow.value = CurrentBet(
                startTimeMillis = dateStart,
                endTimeMillis = dateFinish,
                priceValue = betResponse.amount,
                priceSign = currencySignProvider.getCurrencySymbol(),
                direction = awaitHandle.value,
                tradingId = betResponse.betId.toString(),
                betValueStart = betResponse.strikeValue,
                assetId = betResponse.assetId,
                sessionId = firstBetId.value,
            )
            // The second wait is extended by the configured time drift.
            val mappedAgain = (timeDrift + BET_RESPONSE_TIMEOUT).let { mappedTimeout ->
                betFlow.okFilter().let {
                    // This second wait reads the same flow as the first but keeps only ok results
                    // that are not the opened response, so the result that settles the bet is what
                    // ends it.
                    awaitWithin(flow = it, timeout = mappedTimeout, predicate = ::resultOkNotOpened)
                }
            }

            val betResponseAgain = mappedAgain?.result as CommonBetResponse?
            if (betResponseAgain == null) {
                // When no result arrives in time, the bet is reported as failed and the timeout
                // attempt is awaited. The result from the initial response is then returned
                // unchanged.
                onBetError(CommonCantGetResponseError("Timeout end"))
                awaitTarget(BetAttempts.timeoutState)
            } else {
                betResult = handleBetResponse(betResponseAgain, context)
            }
        }
        // The currency state is awaited only while active is set. The flag is cleared even when no
        // value arrives within the two seconds.
        if (active) {
            // Give the currency state up to two seconds before the flag is cleared.
            withTimeoutOrNull(2000L) { currencyFlow.first() }
            active = false
        }
        replies.cancel()
        betResult
    }

    // --- The robot's start, the bet flow and the opening reply (AbstractBetWorkflow) ---

    // While the current second of the minute lies inside the window, waits until second 31.
    open suspend fun tickLoop() {
        val nowSec = getTimestampMillis() / 1000 % 60
        if (nowSec in secondsWindow) {
            // At second 10 this waits 21 s and resumes at second 31. At second 30 it waits 1 s.
            delay((30 - nowSec + 1) * 1000L)
        }
    }

    /**
     * Starts a robot run (RobotTrading's call): the previous run is cancelled and joined, the
     * balances at the start are kept for the win reports, and launchTrading runs in the background.
     */
    suspend fun startRobot(accountMode: AccountMode,
        finalPrice: CheckFlow, locale: Boolean, currentTime: Int, dateKey: BetCalculatorListener,
        myLat: DeviceDetails) {
        // Join after cancel so the previous run has fully stopped before state is reset and a new
        // job starts. Otherwise two runs could overlap.
        activeJob?.cancel()
        activeJob?.join()
        Objects.toString(activeJob)
        appData.retryFlow.reset(null)
        // Snapshot both balances before the new run. Each stays null when the session flow has no
        // value yet.
        demoWinAmount = appData.sessionFlow.value?.demoBalance
        realWinAmount = appData.sessionFlow.value?.realBalance
        active = false
        // The direction calculator's name ("rsi" until a run starts).
        betOpenedFlow.value = myLat.name
        // The new handle replaces the old one, so the next call cancels this run.
        activeJob = CoroutineDispatchers2.launch(AppDispatchers.background) {
            launchTrading(currentTime, locale, dateKey, myLat, finalPrice, accountMode)
        }
    }

    suspend fun resolveAssetTime(): Int {
        val timeFrame = handleEvent()
        // A non-binary time frame reads the Turbo percent and a binary one reads Binary. A
        // missing percent makes checkNotNull throw IllegalStateException.
        val percent = if (!timeFrame.isBinary) {
            (betHistory.first() as TradingAsset).platformAsset.getTimeAvailability(AssetTime.Turbo).profit
        } else {
            (betHistory.first() as TradingAsset).platformAsset.getTimeAvailability(AssetTime.Binary).profit
        }
        return checkNotNull(percent)
    }

    /**
     * When no run job exists, it counts as not cancelled, so errors are rethrown.
     */
    suspend fun createBetFlow(request: WebSocketRequestAbstract) =
        mapWebSocketRequest(request).catch { error ->
            // errors after the job was cancelled are dropped
            if (activeJob?.isCancelled != true) throw error
        }

    fun reportTradingError(platformCode: String, description: String) {
        // This skips reporting once the job is cancelled, in line with createBetFlow dropping late
        // errors.
        if (activeJob?.isCancelled == true) return
        reporter.report(
            AnalyticsEvent.ERROR_TRADING,
            ErrorProperty(
                platformCode = platformCode,
                description = description,
                code = null,
                background = !activityStateProvider.lifecycleState.value.isAtLeast(LifecycleState.RESUMED),
            )
        )
    }

    suspend fun awaitResumed(): Boolean {
        // currentParams must be set before this call, or the !! throws. Any result other than Unit
        // raises NoWhenBranchMatchedException.
        val result = prepareBet(currentParams!!)
        if (result != Unit) {
            throw NoWhenBranchMatchedException()
        }
        return true
    }

    /** Publishes the step's direction and amount as the panel's: the bet about to be placed. */
    fun prepareBet(context: BetContext) {
        val step = context as DispatchResult
        awaitHandle.value = step.direction
        activeFlag.value = step.amount
    }

    /**
     * This returns null for the timeout and opened cases. Only a response that is not an opened
     * bet yields the handler's value.
     */
    suspend fun handleInitialBetResponse(response: CommonBetResponse?, context: BetContext): BetResult? {
        // A null response is treated as a start timeout. The error is reported first, then
        // awaitTarget runs with StartTimeoutError.
        if (response == null) {
            onBetError(CommonCantGetResponseError("Timeout start"))
            awaitTarget(StartTimeoutError(""))
        } else if (response is BetOpenedResponse) {
            awaitSettlement(response)
        } else {
            return handleBetResponse(response, context)
        }
        return null
    }

    /** Shows [list] as the robot screen's list (cacheStatsLogger, read as cacheWriter). */
    fun sendLogParams(list: ListType) {
        cacheStatsLogger.value = list
    }

    /**
     * The run's stop check is met (betCalculator's success callback): the limit reached is
     * reported (handleEvent: the loss limit's Result, the profit limit's Request events) and the
     * run stops.
     */
    suspend fun setResumeState(outcome: BetOutcome) {
        handleEvent(outcome)
    }

    fun resetStates() {
        pendingJob?.cancel()
        betLimit.value = null
        owner.value = false
    }

    /**
     * Only OK results reach the returned flow; other results are filtered out.
     */
    suspend fun mapWebSocketRequest(request: WebSocketRequestAbstract) =
        tradingRepository.makeABet(request).mapResponses().filterOkResults()

    // --- The reset step and the subclass's steps (part 12) ---

    /**
     * Clears the retry state and the asset selection, waits for the subclass's signal step, then
     * sends the indicator state out.
     */
    suspend fun resetAndEmit() {
        // The retry state is cleared before the selection, so no retry is left pending against a
        // selection that no longer exists.
        appData.retryFlow.reset(null)
        tradingAssetsProvider.clearSelection()
        awaitSignal()
        // Emitted only after awaitSignal returns, so the indicator state goes out after the retry
        // flow and selection were both cleared.
        errorChannel.emit(tradingAssetsProvider.currentAssetState.first())
    }

    /**
     * The preferred expiry time of the time selections.
     */
    suspend fun handleEvent(): TimeSelection =
        timeSelectionsProvider.getPreferredItem()

    /** Waits until the trade subscriptions are made (the app data's isSaved), so bets can be placed. */
    suspend fun awaitIndicator() {
        appData.isSaved.first { it }
    }

    /** The traded asset, once there is one. */
    suspend fun resolveFetchedAsset(): TradingAsset = tradingAssetsProvider.currentAssetState.first()

    /**
     * Picks the next direction for the step and dispatches it.
     */
    abstract suspend fun awaitTimeout(step: Int): BetContext?

    abstract fun awaitSignal()

    abstract suspend fun startSession(): Boolean

    /**
     * Unlike awaitTimeout, this also takes the trade direction.
     */
    abstract suspend fun dispatchStep(step: Int, direction: TradeDirection): BetContext?

    abstract suspend fun closeSession()

    companion object {
        /**
         * Inclusive range, so second 30 is inside the window and second 31 is not.
         */
        val secondsWindow = 0..30

        private val BET_RESPONSE_TIMEOUT: Duration = defaultBetResponseTimeout

        /**
         * Twenty thousand milliseconds, that is twenty seconds between retries.
         */
        val RETRY_DELAY_MS = 20000.toDuration(DurationUnit.MILLISECONDS)

        /** How long a robot run's start waits for the trade subscriptions (TradingStateCoordinator.startSession). */
        val SUBSCRIPTIONS_TIMEOUT = 30.toDuration(DurationUnit.SECONDS)

        /**
         * Inclusive range, so 28, 29 and 30 all match.
         */
        val VALUE_RANGE = 28..30

        /**
         * Suspends until errorChannel emits its first AssetEvent, so this never returns before an
         * asset event has been sent.
         */
        suspend fun awaitAssetFlag(viewModel: TradingPanelViewModel): Int =
            (viewModel.betHistory.awaitFirst() as TradingAsset).platformAsset.id
    }


}
