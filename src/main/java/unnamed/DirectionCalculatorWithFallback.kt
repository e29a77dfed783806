/*
 * Picks a direction source on each call. After a losing bet it answers once from the close price
 * through the random calculator. The next call then goes back to the primary calculator, whatever
 * the result was.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult
import kotlinx.coroutines.Deferred

class DirectionCalculatorWithFallback(
    private val primaryDirectionCalculator: DirectionsResult,
    private val randomDirectionCalculator: RandomDirectionCalculator
) : DirectionsResult {

    override val name: String
        get() = primaryDirectionCalculator.name
    /**
     * Set after a close-price answer so that losses in a row alternate; for example, loss, loss,
     * loss uses the close price, then the primary, then the close price.
     */
    private var skipNextCalculation: Boolean = false

    override suspend fun fetchCandles(params: DirectionCalculatorParams): Any? {
        return if (params.previousBetResult is BetResult.Loose && !skipNextCalculation) {
            skipNextCalculation = true
            Logger.log(this, "close price used")
            ClosePriceDirectionSource(randomDirectionCalculator).resolveDirection(params)
        } else {
            skipNextCalculation = false
            Logger.log(this, "primary calculator used")
            primaryDirectionCalculator.fetchCandles(params)
        }
    }
}
