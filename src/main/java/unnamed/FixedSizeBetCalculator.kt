/*
 * Bets the fixed amount step on every call, both at the start and after a loss.
 */
package unnamed

class FixedSizeBetCalculator(step: Int, client: DelegatingBetCalculator?) : BetCalculatorType(step, client) {

    override fun computeBet(params: RequestParams): FallbackEvent {
        return DefaultRequest(step)
    }

    override fun computeBetAfterLoss(params: RequestParams): FallbackEvent {
        return computeBet(params)
    }
}
