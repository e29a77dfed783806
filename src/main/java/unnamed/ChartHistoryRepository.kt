package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.api.core.backend.repositories.trading.models.common.CommonGetBetRequest
import com.api.core.backend.repositories.trading.models.common.toChartEntryPoint
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

/**
 *  Репозиторий, отвечающий за:
 *  1. запрос истории свечей (с логикой ретраев и экспоненциальной паузы)
 *  2. кэширование загруженных свечей
 *  3. конвертацию в формат Entry
 *  4. подписку на live-обновления значения (StateFlow)
 */

// Пределы паузы между повторными попытками
private val CACHE_TIMEOUT = 60.seconds           // предельная пауза, после которой отказываемся
private val FETCH_DELAY   = 20.milliseconds      // стартовый back-off

/** How long an attempt waits for the first live point of the asset (its candle id). */
private val VALUE_WAIT_TIMEOUT = 5.seconds

/** Which value a timed wait takes: DEFAULT, the first that comes. */
private enum class WaitStrategy(val accepts: (Any?) -> Boolean) {
    DEFAULT({ true })
}

/** The first value [strategy] accepts, or null when none comes within [timeout]. */
private suspend fun <T> Flow<T>.firstOrNullWithin(timeout: Duration, strategy: WaitStrategy): T? =
    withTimeoutOrNull(timeout) { first { strategy.accepts(it) } }

/** The history is not loaded while the platform cannot be reached (the startup check's FAILED_PLATFORM). */
private fun isChartHistoryDisabled(state: WebSocketState): Boolean = isEventActive(state)

/**
 * The loaded history ([entries]) replaces the live points cached before it: they are cleared, so
 * a re-created chart shows no stale points ahead of the history (candlesState holds its points).
 */
private fun QueuePair.update(entries: List<Entry>) {
    queue.clear()
}

class ChartHistoryRepository(
    private val appData: AppDataRepository,
    private val subscribeToValueUpdatesUseCase: BetHistoryLoader,
    private val unsubscribeFromValueUpdatesUseCase: TradingRepositoryHolder,
    private val requestCandlesHistoryUseCase: HistoryDataSource,
    private val cachedCandlesProvider: QueuePair,
    private val lastCandleIdProvider: LastCandleIdProvider,
    private val chartAssetProvider: ChartAssetProvider,
) : ChartHistoryUseCase {

    private var betId: String? = null

    /* ---------- кэш свечей ------------------------------------------ */
    private val candlesState =
        MutableStateFlow<List<CommonChartEntryPoint>>(emptyList())

    /* ---------- live-значение ---------------------------------------- */
    private val valueState = MutableStateFlow(ChartValue.EMPTY)
    val valueFlow = valueState.asStateFlow()

    /* ---------- ChartHistoryUseCase ------------------------------------ */

    /** The loaded history's candles. */
    override val value: StateFlow<List<CommonChartEntryPoint>> = candlesState.asStateFlow()

    /** The loaded history as the chart's points ([toEntries]), which the platform's chart page draws. */
    private val entriesState = MutableStateFlow<List<Entry>>(emptyList())
    val entries: StateFlow<List<Entry>> = entriesState.asStateFlow()

    /** Whether the loop of loadChartHistory runs (one at a time). */
    private val listening = AtomicBoolean(false)

    /** Each request to load the chart's history again (the loop loads it for the asset shown). */
    private val reloads = MutableStateFlow(0)

    override fun isListening(): Boolean = listening.get()

    /** The chart is shown (again): the history of its asset is loaded again and followed. */
    override suspend fun loadChart() {
        reloads.update { it + 1 }
    }

    /**
     * Loads the history of the asset the chart shows and follows its live value, again for each
     * asset the chart switches to and each reload; returns at once when the loop already runs.
     */
    override suspend fun loadChartHistory() {
        if (!listening.compareAndSet(false, true)) return
        try {
            combine(chartAssetProvider.currentAssetId.filterNotNull().distinctUntilChanged(), reloads) { assetId, _ -> assetId }
                .collectLatest { assetId ->
                    fetchCandles(assetId).collect { point -> valueState.value = ChartValue(point.at, point.close) }
                }
        } finally {
            listening.set(false)
        }
    }

    /** A money update of the open bet: the history is loaded again, so the chart shows it up to now. */
    override suspend fun onChartHistoryUpdated(betData: Any) {
        loadChart()
    }

    /* =================================================================
       1. История свечей
       ================================================================= */

    suspend fun fetchCandles(betId: String): Flow<CommonChartEntryPoint> {
        var valueUpdates: Flow<CommonChartEntryPoint> = emptyFlow()
        var attempt      = 0
        var delayBackoff = FETCH_DELAY
        val timeStart = System.currentTimeMillis()
        var result: CommonResult<*>

        while (true) {
            result = run {
                // историю не грузим, если она отключена или на графике другой актив
                val state = appData.state.value
                // A null app state does not block loading; only a state that disables history
                // does.
                if (state != null && isChartHistoryDisabled(state)) {
                    return@run ResultOk(emptyList<CommonChartEntriesHistoryPoint>())
                }
                // Returns an empty success when the chart has switched to another asset, which
                // stops retrying.
                if (chartAssetProvider.currentAssetId.first() != betId) {
                    return@run ResultOk(emptyList<CommonChartEntriesHistoryPoint>())
                }

                // переподписка на обновления значения
                this.betId?.let { unsubscribeFromValueUpdatesUseCase(CommonGetBetRequest(it)) }
                this.betId = betId
                valueUpdates = subscribeToValueUpdatesUseCase(betId)

                // Waits for the first live point to learn the current candle id. If none arrives
                // in time, the attempt fails and goes to the retry loop.
                val point = valueUpdates.firstOrNullWithin(VALUE_WAIT_TIMEOUT, WaitStrategy.DEFAULT)
                    ?: return@run ResultError(CommonError.OtherError())

                lastCandleIdProvider.mutableLastCandleId.value = point.candleId
                val lastCandleId = lastCandleIdProvider.lastCandleId.value
                // Requests history for the range from the last candle id back to that id minus
                // 900. The id comes from the first live point, so history lines up with the live
                // stream.
                requestCandlesHistoryUseCase.requestHistory(betId, lastCandleId, lastCandleId - 900, 1)
            }

            attempt++

            // 1) ответ пришёл - выходим
            if (result is ResultOk<*>) break

            // 2) пауза достигла предела или попытки исчерпаны - отказываемся
            if (delayBackoff >= CACHE_TIMEOUT || attempt == Int.MAX_VALUE) {
                result = ResultError(CommonError.OurServerError())
                break
            }
            if (System.currentTimeMillis() - timeStart > Duration.INFINITE.inWholeMilliseconds) {
                result = ResultError(CommonError.OurServerError())
                break
            }

            // ждём перед следующей попыткой
            delay(delayBackoff)
            delayBackoff = delayBackoff * 2
        }

        // On failure or an empty history the live updates are still returned, so the chart keeps
        // streaming values without cached candles. Both early returns inside the attempt give an
        // empty list and end up here.
        if (result !is ResultOk<*> || (result.result as Collection<*>).isEmpty()) return valueUpdates

        val points = result.result as List<CommonChartEntriesHistoryPoint>

        // 1. сразу кладём свечи в StateFlow
        candlesState.value = points.map { it.toChartEntryPoint() }

        val entries = points.toEntries()
        // Hands the entries to the cached provider on the main dispatcher; the rest of this method
        // may run on any dispatcher.
        withContext(Dispatchers.Main) {
            cachedCandlesProvider.update(entries)
        }
        entriesState.value = entries

        return valueUpdates
    }

    /* =================================================================
       2. Конвертация точек в Entry
       ================================================================= */

    fun List<CommonChartEntriesHistoryPoint>.toEntries(): List<Entry> {
        val total = this.size.toFloat()
        // Puts the points on a relative time axis ending just before zero, spaced 1000 ms apart.
        // With 3 points the x values are -3000, -2000 and -1000, so the last point sits one step
        // before zero.
        return mapIndexed { index, point ->
            Entry(
                (index - total) * 1000L, // мс
                point.value
            )
        }
    }
}
