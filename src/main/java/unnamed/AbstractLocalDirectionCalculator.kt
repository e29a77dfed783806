package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

abstract class AbstractLocalDirectionCalculator(
    val requestCandlesHistoryUseCase: HistoryDataSource,
    val getPlatformTimeUseCase: GetPlatformTimeUseCase,
    val randomCalculator: RandomDirectionCalculator,
    val tradingAssetsProvider: TradingAssetsProvider,
    val subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    val indicatorParamsProvider: IndicatorBase,
    val appData: AppDataRepository
) : DirectionsResult {

    var candlesJob: Job? = null
    var indicatorJob: Job? = null
    var currentAsset: DirectionCalculatorParams? = null
    var currentIndicatorParam: IndicatorParams? = null
    var lastResult: Flow<Pair<CandlesList, Double>>? = null

    /** The key the indicator's parameters are stored under (its IndicatorType's). */
    abstract val indicatorKey: String

    open fun defaultIndicatorParams(indicatorParam: IndicatorParams): Map<String, Any?> =
        if (indicatorParam.getPeriod() >= 0) {
            mapOf("indicator's default time period" to indicatorParam.getPeriod())
        } else {
            emptyMap()
        }

    val candleChannel = MutableSharedFlow<List<Any?>>()
    val candlesFlow = candleChannel.asSharedFlow()
    val mutex = MutableStateFlow<CandlesList?>(null)
    val lock = mutex.asStateFlow()
    val directionBuffer = IndicatorBuffer(3)
    val outputBuffer = IndicatorBuffer(3)

    override suspend fun fetchCandles(gu: DirectionCalculatorParams): TradeDirection {
        return fetchCandlesHistory(gu)
    }

    suspend fun fetchCandlesHistory(gu: DirectionCalculatorParams): TradeDirection {
        val params = indicatorParamsProvider.getIndicatorFlow().first()
        val list = loadChartEntries(gu, params)
        // Fewer entries than the indicator's minimum count, including an empty history, gives a
        // random direction rather than a computation on too little data.
        return if (list.size < params.getMinCount()) {
            Logger.log(this, "candles history is too small or empty, check webSocket response")
            sendRandomDirection().getOrThrow()
        } else {
            processCandles(bw = list.map { it.close }, gu = gu).getOrThrow()
        }
    }

    suspend fun sendRandomDirection(): DirectionOutcome {
        Logger.log(this, "sending random direction")
        val j = DirectionResolver.resolveDirection(this.randomCalculator)
        return RandomDirection(j)
    }

    // Start of the history window: one bet duration per required candle, plus one, before now.
    suspend fun getCandlesStartTime(gu: DirectionCalculatorParams, dl: IndicatorParams): Long =
        getPlatformTimeSeconds() - gu.betDuration.toSeconds() * (dl.getMinCount() + 1)

    open fun isRealTimeEnabled(): Boolean = false

    suspend fun computeIndicator(
        gu: DirectionCalculatorParams,
        dl: IndicatorParams,
        tmz: IndicatorBandOutput,
        amwk: (BandOutput) -> Any?,
        tmBd: DirectionSelector,
        function: suspend (CandlesList) -> Any?
    ): TradeDirection {
        // Clears the last candles snapshot before a new calculation starts, so readers of lock
        // never see candles from the previous run.
        mutex.emit(null)
        // The update subscription is reused while asset and indicator params stay equal, so
        // repeated calls do not open a new subscription; any change in either forces a fresh one.
        if (lastResult == null || gu != currentAsset || currentIndicatorParam != dl) {
            lastResult = subscribeToValueUpdatesUseCase.subscribe(gu, dl.getMinCount())
        }
        currentAsset = gu
        currentIndicatorParam = dl
        // The previous indicator collector is cancelled before a new one starts, so at most one
        // collector per instance writes to the shared state.
        indicatorJob?.cancel()
        indicatorJob = null
        candlesJob?.cancel()
        candlesJob = null
        // Each update's candles are computed over; the first update whose indicator gives a
        // direction decides.
        val j = lastResult!!.mapNotNull { (candles, _) ->
            computeOnUpdate(candles, gu, dl, tmz, amwk, function)?.also { tmBd(tmz) }
        }.firstOrNull()
        // When the updates end without a direction, a random direction is returned instead of
        // failing.
        return j ?: sendRandomDirection().getOrThrow()
    }

    /**
     * One update of the signal wait: publishes the candles (lock) and the indicator's series over
     * them (candlesFlow, by [series]), computes the indicator over the last candles (at least the
     * min count) and gives the direction its values decide, or null when there are too few
     * candles, the computation failed, the values give no signal ([signal] maps the output to the
     * value the indicator reads; null means none) or the decision was random.
     */
    private suspend fun computeOnUpdate(
        candles: CandlesList,
        gu: DirectionCalculatorParams,
        dl: IndicatorParams,
        tmz: BandOutput,
        signal: (BandOutput) -> Any?,
        series: suspend (CandlesList) -> Any?
    ): TradeDirection? {
        mutex.emit(candles)
        (series(candles) as? List<*>)?.let { candleChannel.emit(it) }
        if (candles.size < dl.getMinCount()) return null
        // The window mapCandlesWithPadding computes over (min count plus one when available), so
        // [signal] reads the newest value where the strategies' mappers expect it.
        val status = try {
            computeIndicatorValues(candles.takeLast(dl.getMinCount() + 1), gu, dl, tmz)
        } catch (e: Exception) {
            CalculationStatus.OutOfRangeEndIndex
        }
        if (status != CalculationStatus.Success || signal(tmz) == null) return null
        val outcome = updateIndicatorValues(tmz, dl)
        return if (outcome is SwipeSuccess) outcome.direction else null
    }


    suspend fun requestCandles(
        gu: DirectionCalculatorParams,
        dl: IndicatorParams
    ): Flow<Pair<CandlesList, Double>> = this.subscribeToValueUpdatesUseCase.let {
        if (isRealTimeEnabled()) {
            it.subscribeRealTime(gu, dl.getMinCount())
        } else {
            it.subscribe(gu, dl.getMinCount())
        }
    }


    abstract suspend fun computeIndicatorValues(
        list: CandlesList,
        gu: DirectionCalculatorParams?,
        dl: IndicatorParams,
        band: BandOutput
    ): CalculationStatus



    abstract suspend fun updateIndicatorValues(
        band: BandOutput,
        dl: IndicatorParams
    ): DirectionOutcome


    suspend fun processCandles(
        bw: CandlesList,
        gu: DirectionCalculatorParams
    ): DirectionOutcome {
        val params = indicatorParamsProvider.getIndicatorFlow().first()
        val band = params.getBand()
        val status = try {
            computeIndicatorValues(
                bw.takeLast(params.getMinCount()),
                gu,
                params,
                band
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any other exception from the indicator computation is treated as a failed status,
            // which leads to a random direction below.
            CalculationStatus.OutOfRangeEndIndex
        }
        Logger.log(this, "proceeding result: $status")
        return if (status == CalculationStatus.Success) {
            updateIndicatorValues(band, params)
        } else {
            Logger.log(this, "outBegIdx -> ${directionBuffer.value}")
            Logger.log(this, "outLength -> ${outputBuffer.value}")
            sendRandomDirection()
        }
    }


    // Steps back one candle at a time, prepending one mapped value per successful computation;
    // missing leading values are filled with the given padding value.
    suspend fun <T> mapCandlesWithPadding(
        list: CandlesList,
        dl: IndicatorParams,
        tmz: BandOutput,
        function: (BandOutput) -> T,
        o: T?
    ): List<T> {
        val result = mutableListOf<T>()
        var current = list

        // Each pass needs at least getMinCount() entries; the window takes one more when
        // available, e.g. min count 14 gives windows of up to 15 entries.
        while (current.size >= dl.getMinCount()) {
            val window = current.takeLast(dl.getMinCount() + 1)

            val status = try {
                computeIndicatorValues(window, null, dl, tmz)
            } catch (e: Exception) {
                CalculationStatus.OutOfRangeEndIndex
            }
            // The first failed computation stops the walk and returns the values collected so far,
            // without padding.
            if (status != CalculationStatus.Success) {
                return result
            }

            // Values are prepended because the walk runs from the newest window to the oldest,
            // keeping the result in chronological order.
            result.add(0, function(tmz))

            current = current.dropLast(1)
        }

        // Padding is only added when a padding value is given; with null the result can be shorter
        // than the input. Example: 20 entries, 7 mapped values and padding p give 13 copies of p
        // followed by the 7 values.
        if (result.size < list.size && o != null) {
            val padding = List(list.size - result.size) { o }
            result.addAll(0, padding)
        }
        return result
    }

    suspend fun runStrategyStep(
        gu: DirectionCalculatorParams,
        dl: IndicatorParams,
        tmz: BandOutput,
        amwk: BandMapper,
        tmBd: StrategyDirectionSelector,
        te: CandleUpdateCallback
    ): TradeDirection {
        mutex.emit(null)
        // The old collector is cancelled before the subscription may be replaced, so it never
        // keeps consuming a stale flow.
        indicatorJob?.cancel()
        indicatorJob = null
        candlesJob?.cancel()
        candlesJob = null
        // Unlike computeIndicator, this path goes through requestCandles, so the real-time
        // subscription is used when isRealTimeEnabled() returns true.
        if (lastResult == null || gu != currentAsset || dl != currentIndicatorParam) {
            lastResult = requestCandles(gu, dl)
        }
        currentAsset = gu
        currentIndicatorParam = dl
        val j = lastResult!!.mapNotNull { (candles, _) ->
            computeOnUpdate(candles, gu, dl, tmz, amwk, te)?.also { tmBd(tmz) }
        }.firstOrNull()
        return j ?: sendRandomDirection().getOrThrow()
    }

    fun logAndWrapDirection(
        direction: TradeDirection,
        indicatorParam: IndicatorParams
    ): SwipeSuccess {
        defaultIndicatorParams(indicatorParam).forEach { (k, v) -> Logger.log(this, "$k: $v") }
        Logger.log(this, "defined direction: ${direction}")
        return SwipeSuccess(direction)
    }

    suspend fun loadChartEntries(
        gu: DirectionCalculatorParams,
        dl: IndicatorParams
    ): List<CommonChartEntryPoint> {
        val label = tradingAssetsProvider.getLabel(gu)
        val start = getCandlesStartTime(gu, dl)
        val end = getPlatformTimeSeconds()
        val betDurationSec = gu.betDuration.toSeconds().toInt()
        val timeFrame = gu.betDuration.toSeconds().toInt()
        // Example: min count 14 with a 60-second bet duration gives a limit of 840.
        val limit = dl.getMinCount() * timeFrame
        val o =
            requestCandlesHistoryUseCase.getHistory(label, start, end, betDurationSec, true, limit)
        // A failed or missing history response is treated as an empty list, which the caller turns
        // into a random direction.
        @Suppress("UNCHECKED_CAST")
        val list = ((o as? ResultOk<*>)?.result
            as? List<CommonChartEntriesHistoryPoint>)?.takeLast(dl.getMinCount()) ?: emptyList()
        return list.map {
            CommonChartEntryPoint(
                activeId = label,
                at = it.time,
                close = it.value,
                id = it.id
            )
        }

    }

    /**
     * Platform time is in milliseconds; integer division truncates it to whole seconds.
     */
    suspend fun getPlatformTimeSeconds(): Long = (getPlatformTimeUseCase.execute() as Number).toLong() / 1000

}

/** The indicator strategies' base class under the name they extend. */
typealias BaseIndicatorStrategy = AbstractLocalDirectionCalculator

/** The output a strategy's computation fills (its params' band). */
typealias IndicatorBandOutput = BandOutput

/** Told of the output whose values decided a direction while waiting for a signal. */
typealias DirectionSelector = (BandOutput) -> Unit

typealias StrategyDirectionSelector = (BandOutput) -> Unit

/** The value a strategy reads from its output; null when the output gives no signal. */
typealias BandMapper = (BandOutput) -> Any?

/** The indicator's series over an update's candles (for the chart). */
typealias CandleUpdateCallback = suspend (CandlesList) -> Any?
