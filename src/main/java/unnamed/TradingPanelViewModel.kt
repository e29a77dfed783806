package unnamed

import com.api.core.ActivityStateProvider
import com.api.feature.analytics.reporters.ReporterApi

abstract class TradingPanelViewModel(
    val tradingAssetsProvider: TradingAssetSelector,
    val timeSelectionsProvider: PreferredItemFinder,
    val appData: TokenUseCoordinator,
    val makeABetRequestBuilder: AmountSource,
    val webSocketServiceProvider: AccessibilityDelegateHolder,
    val activityStateProvider: ActivityStateProvider,
    val reporter: ReporterApi,
    val nextBetStateManager: EventEncoder,
    currentIndicatorProvider: ChartStreams,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val currencySignProvider: CurrencySignProvider,
    unsentBetIdsUseCase: UnsentBetIdsUseCase,
    val addRobotBetIdUseCase: AddRobotBetIdUseCase,
    val convertCurrencyUseCase: Tag,
    val tradingRepository: TradingRepository,
    val oneSignalTagsForPushesUseCase: ConfigMarker,
    val currentStrategyProvider: StrategyAmountCalculator,
    val tradingDefaultsProvider: TradingDefaultsProvider,
    val eventsFlowsProvider: LoginFormState,
) {

    /**
     * Writable state is kept private in intent; auditLog exposes the same value read-only, and the
     * same pairing holds for activeFlag/amount, awaitHandle/minBound, betLedger/attemptState,
     * minFundsCheck/liveBetHandler, cacheStatsLogger/cacheWriter and betLimit/finishSignal.
     */
    val owner = mutableValueOf(false)
    val auditLog =
        ReadOnlyValue(owner)

    /**
     * Channels are created with the same arguments (1, null, 6) and wrapped by an EventStream, so
     * collectors read events from the stream rather than the channel.
     */
    val balanceProvider = newEventChannel<Any>(1, null, 6)
    val token = EventStream(balanceProvider)

    val activeFlag =
        mutableValueOf(0)

    val amount =
        ReadOnlyValue(activeFlag)

    val betOpenedFlow =
        mutableValueOf("rsi")

    val awaitHandle =
        mutableValueOf(TradeDirection.CALL_UP)

    val minBound =
        ReadOnlyValue(awaitHandle)

    val betLedger =
        mutableValueOf(0.0)

    val attemptState =
        ReadOnlyValue(betLedger)


    val errorChannel =
        newEventChannel<AssetEvent>(1, null, 6)

    val betHistory =
        EventStream(errorChannel)

    val minFundsCheck =
        mutableValueOf(0)

    val liveBetHandler =
        ReadOnlyValue(minFundsCheck)


    val settleHandler =
        newEventChannel<Any>(1, null, 6)

    val debugLogger =
        EventStream(settleHandler)


    val cacheStatsLogger =
        mutableValueOf<Any?>(null)

    val cacheWriter =
        ReadOnlyValue(cacheStatsLogger)

    val loadTradingEffectivePairs =
        mutableValueOf(initialTradingPairs())

    val betFlow =
        mutableValueOf(emptyList<BetRecord>())

    /**
     * Null until an asset is chosen; finishSignal readers must handle the null case.
     */
    val betLimit =
        mutableValueOf(null as TradingAsset?)

    val finishSignal =
        ReadOnlyValue(betLimit)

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


    var deviceInfo: DeviceInfo =
        DeviceDetails


    var dealQuantity = 0

    var currentParams: BetContext? = null

    var pendingJob: BackgroundJob? = null

    var lastTimeMillis = 0L

    var strategy: StrategyConfig? = null

    var activeJob: BackgroundJob? = null

    var active = false

    var legacyMode = false

    var retryCount = 0


    companion object {
        /**
         * Twenty thousand milliseconds, that is twenty seconds between retries.
         */
        val RETRY_DELAY_MS = durationOf(20000, TimeUnit2.MILLISECONDS)

        /**
         * Inclusive range, so 28, 29 and 30 all match.
         */
        val VALUE_RANGE = 28..30

        /**
         * Suspends until errorChannel emits its first AssetEvent, so this never returns before an
         * asset event has been sent.
         */
        suspend fun awaitAssetFlag(viewModel: TradingPanelViewModel): Int =
            viewModel.betHistory.awaitFirst().platformAsset.assetId()
    }


}
