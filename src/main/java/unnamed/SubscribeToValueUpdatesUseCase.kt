package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The price series an indicator computes over: the closes of an asset's candles, oldest first
 * (the indicator strategies' computeIndicatorValues take it as their List<Float> of prices).
 */
typealias CandlesList = List<Float>

/**
 * Live candle updates of the asset a direction calculator trades (the indicator strategies wait
 * for a signal on them): each emission is the last candles' closes of the bet's duration, at
 * least the count asked for when the history holds that many, paired with the asset's current
 * price.
 */
interface SubscribeToValueUpdatesUseCase {

    /** Updates of [params]' asset, candles of the bet's duration, [count] of them. */
    suspend fun subscribe(params: DirectionCalculatorParams, count: Int): Flow<Pair<CandlesList, Double>>

    /** The same updates built from one-second candles, for calculators that follow the price in real time. */
    suspend fun subscribeRealTime(params: DirectionCalculatorParams, count: Int): Flow<Pair<CandlesList, Double>>
}
