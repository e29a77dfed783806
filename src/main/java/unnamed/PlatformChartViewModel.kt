package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The platform chart page's state ([PlatformChartContainerFragment]): the traded asset (the asset
 * selector's pick), its price (the chart position's rate) and payout, the account's balance and
 * mode, the last trades (loaded from [historyRepository] for the selected account) and the chart's
 * time frame (the selected bet duration) and window. The page's taps come out of [actions], which [PlatformChartNavigation] follows.
 */
class PlatformChartViewModel(
    private val historyRepository: TradingHistoryRepository,
    private val appData: AppDataRepository,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    assetSelector: TradingAssetSelector,
    private val chartPosition: ChartPosition,
    private val chartLoad: ChartViewModel,
    betDurationUseCase: BetDurationUseCase,
    navigation: PlatformChartNavigation,
) : ViewModel() {

    /** What a tap on the page asks the host for. */
    sealed interface Action {
        /** The header (the traded asset): choose another asset. */
        data object ChooseAsset : Action
        /** The footer (the account): switch between the real and demo account. */
        data object ChooseAccount : Action
        /** "View all": the trading history screen. */
        data object OpenHistory : Action
        /** A trade of the list. */
        data class OpenTrade(val trade: TradingHistoryItem) : Action
        /** The trade button, with the payout the page showed and the price it was pressed at. */
        data class OpenPosition(val price: Double, val payout: Int) : Action
    }

    private val actionFlow = MutableSharedFlow<Action>(extraBufferCapacity = 8)
    val actions: SharedFlow<Action> = actionFlow.asSharedFlow()

    /** The traded asset's price: the chart position's current rate; null until one came. */
    val currentPrice: Flow<Double?> =
        chartPosition.getSecondary().map { rate -> if (rate.isNaN()) null else rate.toDouble() }

    /** The traded asset's history as the chart's points (the chart's load fetches it again for each asset). */
    val chartHistory: Flow<CandleHistory> =
        (chartLoad.loadChartHistoryUseCase as ChartHistoryRepository).entries.map { CandleHistory(it) }

    /** The live price's next point on the chart (its position eased toward the newest price). */
    fun chartPoint(): CandleEntry = chartPosition.createSession()

    /** The price the page last showed (the one a trade is opened at). */
    private val price = MutableStateFlow<Double?>(null)

    /** The price the signal panel last took (its button takes the current one). */
    private val signalPrice = MutableStateFlow<Double?>(null)
    val signal: StateFlow<Double?> = signalPrice.asStateFlow()

    /** The traded asset. */
    private val asset: Flow<TradingAsset> = assetSelector.currentAssetState

    /**
     * The traded asset's payout in percent: its binary profit when it trades as a binary option,
     * else its turbo profit; none while the asset is closed.
     */
    val payoutCalculatorField: Flow<Int> = asset.map { traded ->
        val api = traded.platformAsset
        (if (traded.isBinaryAsset) api.binaryAvailability else api.turboAvailability).profit ?: 0
    }.filter { it > 0 }

    /** The payout the page shows (the one a trade is opened with), each time it is taken over. */
    private val payout = MutableStateFlow<Int?>(null)
    val payoutCounter: StateFlow<Int?> = payout.asStateFlow()

    /** The traded asset's name, and the names of the assets offered. */
    val currentSymbol: Flow<String> = asset.map { it.platformAsset.displayName }
    val symbolValues: Flow<List<String>> = assetSelector.assetsFlow.map { list -> list.map { it.platformAsset.displayName } }

    /** The chart's options: its time frame, the selected bet duration (60 seconds until one is stored). */
    val chartOptions: StateFlow<Duration> =
        betDurationUseCase.state.stateIn(viewModelScope, SharingStarted.Eagerly, DEFAULT_TIME_FRAME)
    val lineChartTimeUseCase = LineChartTimeUseCase(chartOptions)

    /** The chart's loaded window and the part of it in view (two time frames until the chart reports its own). */
    private val loadDuration = MutableStateFlow(DEFAULT_LOAD_WINDOW)
    val chartLoadUseCase: StateFlow<Duration> = loadDuration.asStateFlow()
    private val visible = MutableStateFlow(DEFAULT_TIME_FRAME * 2)
    val visibleDuration: StateFlow<Duration> = visible.asStateFlow()

    /** Emits when the chart's window must be laid out again: a new price, time frame or window length. */
    val soundCounter: Flow<Any?> = merge(price, chartOptions, visible, loadDuration)

    /** Whether the ticking timers run (the page's tick animator is not paused). */
    private val ticking = MutableStateFlow(true)

    /** The last tick's server time; the page's active trade and its time to end are redrawn each tick. */
    private val tick = MutableStateFlow(0L)
    val mergedChartFlow: StateFlow<Long> = tick.asStateFlow()

    /** The user's balance on the selected account; null while no user is signed in. */
    val balanceFlow: Flow<Double?> =
        combine(appData.sessionFlow, accountModeSelectionUseCase.getAccountModeState()) { user, mode ->
            when {
                user == null -> null
                mode == AccountMode.REAL -> user.realBalance
                else -> user.demoBalance
            }
        }

    /** Whether a trade can be placed: a balance, a price and a payout are known. */
    val canInitTrade: Flow<Boolean> =
        combine(balanceFlow, price, payout) { balance, p, pay -> balance != null && p != null && pay != null }

    /** The selected account mode. */
    val accountModeCounter: StateFlow<AccountMode> = accountModeSelectionUseCase.getAccountModeState()

    /** The last trades of the selected account; empty until loaded. */
    private val history = MutableStateFlow<List<TradingHistoryItem>>(emptyList())
    val historyCounter: StateFlow<List<TradingHistoryItem>> = history.asStateFlow()

    /** Whether the history load ended (true: it did, with trades or none; null: not yet). */
    private val historyLoaded = MutableStateFlow<Boolean?>(null)
    val tradingHistoryUseCase: Flow<Boolean> = historyLoaded.filterNotNull()

    /** Whether the page waits for its history. */
    val isLoading: StateFlow<Boolean> =
        historyLoaded.map { it == null }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The trade the page shows in its trade item: the newest trade of [historyCounter] still running
     * (its end after the server's time), looked at again on each tick; null: none.
     */
    private val activeTrade = MutableStateFlow<TradingHistoryItem?>(null)
    val callBack: StateFlow<TradingHistoryItem?> = activeTrade.asStateFlow()

    init {
        // The page trades the selector's asset and draws its history and live price: the chart's
        // load (as the robot's chart starts it, refreshChart) starts the selector, which offers the
        // assets the app's poller posts, the asset's history and the live price's position.
        chartLoad.loadChartData()
        // The page's taps go where the platform screen leads them ("View all": the trading history).
        viewModelScope.launch { actions.collect(navigation::open) }
        // The history is loaded for the selected account, again whenever the account changes.
        viewModelScope.launch {
            accountModeSelectionUseCase.getAccountModeState().collect { loadHistory() }
        }
        // Another time frame shows two of it again.
        viewModelScope.launch {
            chartOptions.collect { visible.value = it * 2 }
        }
    }

    /** The server's time from the last time sync; the device's clock until one came. */
    private fun now(): Long = appData.serverTime.value ?: System.currentTimeMillis()

    private suspend fun loadHistory() {
        historyLoaded.value = null
        val trades = historyRepository.loadPositions()
        history.value = trades.orEmpty()
        historyLoaded.value = trades != null
        updateActiveTrade(now())
    }

    private fun updateActiveTrade(now: Long) {
        val running = history.value.filter { it.endTimeMillis > now }.maxByOrNull { it.startTimeMillis }
        if (activeTrade.value != running) activeTrade.value = running
    }

    fun onHeaderClicked() {
        actionFlow.tryEmit(Action.ChooseAsset)
    }

    fun onFooterClicked() {
        actionFlow.tryEmit(Action.ChooseAccount)
    }

    fun onHistoryClicked() {
        actionFlow.tryEmit(Action.OpenHistory)
    }

    fun onTradeClicked(trade: TradingHistoryItem) {
        actionFlow.tryEmit(Action.OpenTrade(trade))
    }

    /** The trade button: asks for a position at the current price and payout, when one can be placed. */
    fun openPosition() {
        val p = price.value ?: return
        val pay = payout.value ?: return
        actionFlow.tryEmit(Action.OpenPosition(p, pay))
    }

    /** A point of the chart was selected: its price is the signal's. */
    fun onPointSelected(entry: Any?) {
        val y = (entry as? Entry)?.y ?: return
        signalPrice.value = y.toDouble()
    }

    /** The signal panel's button takes the current price. */
    fun updateCurrentSignalPrice() {
        signalPrice.value = price.value
    }

    /** The page shows [newPrice]: a trade opened now is opened at it. */
    fun onPriceChanged(newPrice: Double?) {
        if (newPrice != null) price.value = newPrice
    }

    /** The page shows [newPayout]. */
    fun onPayoutChanged(newPayout: Int) {
        payout.value = newPayout
    }

    /** The chart reports the x range it shows; the part in view is its length. */
    fun onRangeChanged(start: Long, end: Long) {
        if (end > start) visible.value = (end - start).milliseconds
    }

    /** A frame of the page's ticker: the running trade's time moves on (or it ends). */
    fun onTimerTick() {
        if (!ticking.value) return
        val now = now()
        tick.value = now
        updateActiveTrade(now)
    }

    fun onTimerResumed() {
        ticking.value = true
    }

    fun onTimerPaused() {
        ticking.value = false
    }

    companion object {
        /** The bet duration while none is stored (BetDurationUseCase's). */
        val DEFAULT_TIME_FRAME: Duration = 60.seconds
        /** The chart's loaded window. */
        val DEFAULT_LOAD_WINDOW: Duration = 30.minutes
    }
}
