package unnamed

import com.tictactec.ta.lib.MAType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BollingerBandsStrategy(requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
                             getPlatformTimeUseCase: AppDataUseCase,
                             randomDirectionCalculator: RandomDirectionCalculator,
                             private val core: IndicatorCore,
                             tradingAssetsProvider: TradingAssetsProvider,
                             subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
                             indicatorParamsProvider: BBandsParamsProvider,
                             useSecondsCandlesLocalExperiment: SecondsCandlesLocalExperiment,
                             appDataRepository: AppDataRepository
) : BaseIndicatorStrategy(
        requestCandlesHistoryUseCase,
        getPlatformTimeUseCase,
        randomDirectionCalculator,
        tradingAssetsProvider,
        subscribeToValueUpdatesUseCase,
        indicatorParamsProvider,
        appDataRepository
) {

    override val indicatorKey: String = IndicatorType.BBands.getIndicatorKey()
    private var lastPrice = 0f
    private val usesSecondsCandles = useSecondsCandlesLocalExperiment.isEnabled

    override suspend fun fetchCandles(directionCalculatorParams: DirectionCalculatorParams): TradeDirection {
        return if (directionCalculatorParams.needWaitIndicatorSignal) {
            // Only the first emitted params are used. The cast throws if the provider emits any
            // other params type.
            val indicatorParams = indicatorParamsProvider.getIndicatorFlow().first() as BBandsParams
            decideSignal(directionCalculatorParams, indicatorParams, indicatorParams.newBuffers())
        } else fetchCandlesHistory(directionCalculatorParams)
    }


    override suspend fun updateIndicatorValues(output: BandOutput, params: IndicatorParams): DirectionOutcome {
        output as BollingerBandsOutput
        // The newest bands (the computation writes outputBuffer.value values from index 0), scaled
        // back down by 1000 to the prices' scale (computeBands scales the prices up).
        val newest = outputBuffer.value - 1
        val lowerOutput = output.lowBand[newest] / 1000.0
        val middleOutput = output.middleBand[newest] / 1000.0
        val upperOutput = output.upBand[newest] / 1000.0
        Logger.log(this, "last price: $lastPrice")
        Logger.log(this, "lower output: $lowerOutput")
        Logger.log(this, "middle output: $middleOutput")
        Logger.log(this, "upper output: $upperOutput")
        return when {
            // Mean-reversion rule: a price below the middle band gives CALL_UP and a price above
            // it gives PUT_DOWN. An exact tie, including lastPrice still at its initial 0f
            // matching a 0 middle value, falls back to a random direction.
            lastPrice < middleOutput -> logAndWrapDirection(TradeDirection.CALL_UP, params)
            lastPrice > middleOutput -> logAndWrapDirection(TradeDirection.PUT_DOWN, params)
            else -> sendRandomDirection()
        }
    }

    override suspend fun computeIndicatorValues(priceArray: List<Float>,
                                                directionCalculatorParams: DirectionCalculatorParams?,
                                                params: IndicatorParams,
                                                output: BandOutput): CalculationStatus {
        return computeBands(priceArray, params as BBandsParams, output as BollingerBandsOutput)
    }

    override fun isRealTimeEnabled(): Boolean {
        // Real-time updates follow the seconds-candles experiment flag, which is read once at
        // construction.
        return usesSecondsCandles
    }

    suspend fun decideSignal(directionCalculatorParams: DirectionCalculatorParams, indicatorParams: BBandsParams, default : BollingerBandsOutput): TradeDirection {
        // The value updates are only resubscribed when the asset parameters or the indicator parameters changed
        if(lastResult == null || directionCalculatorParams != currentAsset || indicatorParams != currentIndicatorParam){
            lastResult = requestCandles(directionCalculatorParams, indicatorParams)
        }
        // These are stored after the comparison above, so the next call resubscribes only if they
        // differ from this call's values.
        currentIndicatorParam = indicatorParams
        currentAsset = directionCalculatorParams

        // The previous observer is cancelled before a new one starts, so it cannot deliver a
        // signal for an old asset or old params into the new flow.
        candlesJob?.cancel()
        candlesJob = null
        // The channel is a rendezvous channel: the jobs offer their values, which go through only
        // while decideSignal waits to receive. Only the first value is consumed.
        val signals = Channel<TradeDirection?>()
        candlesJob = observeValueUpdates(directionCalculatorParams, indicatorParams, default, signals)
        indicatorJob?.cancel()
        indicatorJob = CoroutineDispatchers.launch(CoroutineDispatchers.background) {
            awaitSignal(directionCalculatorParams, indicatorParams, default, signals)
        }

        // Waits for the first direction sent by the jobs above
        val signalDirection = flow { emit(signals.receive()) }.firstOrNull()
        // A null signal from either job means no usable direction, so the random direction is used
        // instead.
        if (signalDirection != null) {
            return signalDirection
        }
        return sendRandomDirection().direction
    }

    fun observeValueUpdates(directionCalculatorParams: DirectionCalculatorParams, indicatorParams: BBandsParams, bandsOutput: BollingerBandsOutput, signals: SendChannel<TradeDirection?>): Job {
        // This requires decideSignal to have set lastResult first. Calling it earlier throws on
        // the !! operator.
        return lastResult!!.onEach { values ->
            onValuesUpdated(values, directionCalculatorParams, indicatorParams, bandsOutput, signals)
        }.launchIn(CoroutineDispatchers)
    }

    /**
     * Waits out one bet duration, then offers null (no usable direction) so the wait for a band
     * signal does not outlast the bet it is for. Offered, not sent: once the wait has its
     * direction nobody receives, and the job ends instead of hanging on the channel.
     */
    suspend fun awaitSignal(directionCalculatorParams: DirectionCalculatorParams, indicatorParams: BBandsParams, default: BollingerBandsOutput, signals: SendChannel<TradeDirection?>) {
        delay(directionCalculatorParams.betDuration.toMillis())
        signals.trySend(null)
    }

    /**
     * One value update: publishes the bands over its candles (candlesFlow, the chart's series),
     * computes them over the last candles (the min count) and offers the direction they decide to
     * the waiting decideSignal (dropped when nobody waits, so later updates keep publishing).
     */
    suspend fun onValuesUpdated(values: Pair<CandlesList, Double>, directionCalculatorParams: DirectionCalculatorParams, indicatorParams: BBandsParams, bandsOutput: BollingerBandsOutput, signals: SendChannel<TradeDirection?>) {
        val candles = values.first
        mutex.emit(candles)
        candleChannel.emit(calculateBands(candles))
        if (candles.size < indicatorParams.getMinCount()) return
        val status = try {
            computeIndicatorValues(candles.takeLast(indicatorParams.getMinCount()), directionCalculatorParams, indicatorParams, bandsOutput)
        } catch (e: Exception) {
            CalculationStatus.OutOfRangeEndIndex
        }
        if (status != CalculationStatus.Success || outputBuffer.value <= 0) return
        val outcome = updateIndicatorValues(bandsOutput, indicatorParams)
        if (outcome is SwipeSuccess) signals.trySend(outcome.direction)
    }

    /**
     * The bands over [priceArray], one [low, up, middle] a window (ChartPointsCollector's order),
     * scaled back to the prices; none for the first windows too short to compute (no padding).
     */
    suspend fun calculateBands(priceArray: List<Float>): List<DoubleArray> {
        val indicatorValues = indicatorParamsProvider.getIndicatorFlow().first() as BBandsParams
        // Fresh buffers are created on every call, so results from earlier calculations never leak
        // into this one.
        val bandsOutput = indicatorValues.newBuffers()


        return mapCandlesWithPadding(priceArray, indicatorValues, bandsOutput, {
            val newest = outputBuffer.value - 1
            doubleArrayOf(bandsOutput.lowBand[newest] / 1000.0, bandsOutput.upBand[newest] / 1000.0, bandsOutput.middleBand[newest] / 1000.0)
        }, null)
    }

    /**
     * The last price is taken from the unscaled input before the ×1000 mapping, so an empty price
     * list throws here. The same optInNbDev is passed for the upper and lower deviation, so the
     * bands are symmetric around the middle band.
     */
    fun computeBands(priceArray: List<Float>, indicatorParams: BBandsParams, bandsOutput: BollingerBandsOutput): CalculationStatus {
        // The last unscaled price is kept for the direction decision, the prices are scaled by 1000 for the calculation
        return core.bbands(priceArray.lastIndex, priceArray.toFloatArray().also { lastPrice = it.last() }.map { it * 1000f }.toFloatArray(), indicatorParams.period, indicatorParams.optInNbDev, indicatorParams.optInNbDev, MAType.Sma, directionBuffer, outputBuffer, bandsOutput.upBand, bandsOutput.middleBand, bandsOutput.lowBand)
    }

}
