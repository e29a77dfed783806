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

class ChartHistoryRepository(
    private val appData: AppDataRepository,
    private val subscribeToValueUpdatesUseCase: BetHistoryLoader,
    private val unsubscribeFromValueUpdatesUseCase: TradingRepositoryHolder,
    private val requestCandlesHistoryUseCase: HistoryDataSource,
    private val cachedCandlesProvider: QueuePair,
    private val lastCandleIdProvider: LastCandleIdProvider,
    private val chartAssetProvider: ChartAssetProvider,
) : ListenerMarker {

    private var betId: String? = null

    /* ---------- кэш свечей ------------------------------------------ */
    private val candlesState =
        MutableStateFlow<List<CommonChartEntryPoint>>(emptyList())

    /* ---------- live-значение ---------------------------------------- */
    private val valueState = MutableStateFlow(ChartValue.EMPTY)
    val valueFlow = valueState.asStateFlow()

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
