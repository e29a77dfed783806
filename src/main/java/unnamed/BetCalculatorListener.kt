package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult

/**
 * The robot run's amount strategy (launchTrading stores it on the trading panel): after each
 * result it works out the next step from the result and the asset's payout percent, and is told
 * the step the panel actually used (DelegatingBetCalculator forwards both to the current one).
 */
interface BetCalculatorListener {
    /** The next step after [betResult]; [balance] is the asset's payout percent. */
    fun calculate(betResult: BetResult, balance: Double): Int

    /** Stores the step the panel used after clamping. */
    fun setStep(step: Int)
}

/** The robot run's amount strategy, under the name the trading panel gives it. */
typealias Strategy = BetCalculatorListener
