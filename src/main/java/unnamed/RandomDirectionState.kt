/*
 * Data class outcome that carries a trade direction and prints it in data-class format.
 */
package unnamed

internal data class RandomDirection(override val direction: TradeDirection) : DirectionOutcome {
    override fun toString(): String = "RandomDirection(direction=$direction)"
}
