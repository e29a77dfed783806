package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The newest candle id of the asset on the live chart: set from the first live point of the asset
 * (ChartHistoryRepository, whose history request ends at it) and moved on by each price of the
 * asset (ChartViewModel: the candle its time falls in). A switch of the chart's asset clears the
 * id of the asset before.
 */
class LastCandleIdProvider {
    val mutableLastCandleId = MutableStateFlow(NO_CANDLE_ID)
    val lastCandleId: StateFlow<Long> = mutableLastCandleId.asStateFlow()

    /** The chart shows another asset: the last asset's candle id no longer holds. */
    fun clearOutdatedCandlesId() {
        mutableLastCandleId.value = NO_CANDLE_ID
    }

    /**
     * A price of [assetId] fell in the candle [candleId]: a newer candle than the last becomes the
     * last one (a price with no value marks none).
     */
    fun addCandleId(assetId: String, candleId: Long, price: CandleEntry) {
        if (price.value.isNaN()) return
        mutableLastCandleId.update { last -> maxOf(last, candleId) }
    }

    companion object {
        const val NO_CANDLE_ID = 0L
    }
}
