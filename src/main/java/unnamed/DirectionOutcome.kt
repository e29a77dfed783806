package unnamed

/**
 * What a direction calculator decided: the direction it computed from its indicator
 * ([SwipeSuccess], printed as Success) or a random one when the data gave no signal
 * ([RandomDirection]). Either way [getOrThrow] gives the direction to trade.
 */
interface DirectionOutcome {
    val direction: TradeDirection

    fun getOrThrow(): TradeDirection = direction
}

/** The outcome under the name the calculators use. */
typealias DirectionCalculatorResult = DirectionOutcome

/** The outcome as the summary calculator reads each calculator's vote. */
typealias DirectionWrapper = DirectionOutcome
