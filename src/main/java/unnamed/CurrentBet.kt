package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class CurrentBet(
    val startTimeMillis: Long,
    val endTimeMillis: Long = 0L,
    val priceValue: Int = 0,
    val priceSign: String = "",
    val direction: TradeDirection = TradeDirection.CALL_UP,
    val tradingId: String = "",
    var betValueStart: Double = Double.NaN,
    var betValueEnd: Double = Double.NaN,
    var resultProfit: Double = Double.NaN,
    var assetId: String = "",
    var lastCandleId: Long = -1,
    val betValueStartAdditional: Double = Double.NaN,
    /** The robot run the bet belongs to (the id of the run's first bet); null outside a run. */
    val sessionId: Long? = null,
) {
    /**
     * Derived once at construction; with the default end of zero it is negative, e.g. start 5000
     * gives -5000 ms.
     */
    val duration: Duration = (endTimeMillis - startTimeMillis).milliseconds
}
