package unnamed

/**
 * A rule giving the next bet's direction straight from the bet's parameters (the previous bet's
 * direction and result), without an indicator; [indicatorKey] names it in logs and settings.
 */
interface DirectionSource {
    val indicatorKey: String

    suspend fun resolveDirection(params: DirectionCalculatorParams): TradeDirection?
}
