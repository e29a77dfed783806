/*
 * Ranks kind singletons from 0 to 2, and several kinds share a rank.
 */
package unnamed

val priorities: Map<Any, Int> = buildMap {
    put(DefaultKind.instance, 0)
    put(TradeKind.instance, 0)
    put(TrendKind.instance, 1)
    put(SignalKind.instance, 1)
    put(MarketKind.instance, 2)
}
