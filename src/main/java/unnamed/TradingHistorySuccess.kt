/*
 * Success result carrying a trading history list; its toString uses the short name Success.
 */
package unnamed

data class TradingHistorySuccess constructor(
    val tradingHistory: List<Any?>
) : ResultBase() {

    override fun toString(): String = "Success(tradingHistory=$tradingHistory)"
}
