package unnamed

/**
 * A trade-direction calculator (an indicator strategy, the summary of several, or a fallback):
 * given the bet's parameters it works out CALL_UP or PUT_DOWN.
 */
interface DirectionsResult {
    /** The calculator's name for logs. */
    val name: String get() = javaClass.simpleName

    /** The direction for the next bet with [params] (the indicator strategies' result). */
    suspend fun fetchCandles(params: DirectionCalculatorParams): Any?
}

/** The trading panel's name for its direction calculator (deviceInfo). */
typealias DeviceDetails = DirectionsResult
