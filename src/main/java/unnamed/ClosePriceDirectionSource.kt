/*
 * Picks the next trade direction for the close-price indicator. After a lost bet it flips the
 * previous direction, and otherwise it repeats that direction. When there is no previous
 * direction, it falls back to a random one.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult

class ClosePriceDirectionSource(
    @JvmField val randomDirectionCalculator: RandomDirectionCalculator
) : DirectionSource {

    override val indicatorKey: String = IndicatorType.ClosePrice.indicatorKey

    override suspend fun resolveDirection(params: DirectionCalculatorParams): TradeDirection? {
        val direction = when {
            params.previousBetResult is BetResult.Loose -> {
                params.previousBetDirection?.inverted()
                    ?: DirectionResolver.resolveDirection(randomDirectionCalculator)
            }
            else -> {
                params.previousBetDirection
                    ?: DirectionResolver.resolveDirection(randomDirectionCalculator)
            }
        }
        // Logged on every call, whichever branch chose the direction.
        Logger.log(this, "used")
        return direction
    }
}
