/*
 * Holds a successful swipe's direction and prints as Success(direction=...).
 */
package unnamed

data class SwipeSuccess(override val direction: TradeDirection) : DirectionOutcome {
    override fun toString(): String = "Success(direction=$direction)"
}
