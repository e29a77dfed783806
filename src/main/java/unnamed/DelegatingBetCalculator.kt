/*
 * Forwards bet calculations and step changes to whichever calculator was set last, starting from
 * EmptyStrategy until setCalculator replaces it.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult
import java.util.Objects

class DelegatingBetCalculator : BetCalculator, BetCalculatorListener {

    private var calculator: BetCalculatorListener = EmptyStrategy

    override fun setCalculator(newCalculator: BetCalculatorType) {
        newCalculator::class.simpleName
        calculator = newCalculator
    }

    override fun calculate(betResult: BetResult, balance: Double): Int {
        Objects.toString(betResult)
        return calculator.calculate(betResult, balance)
    }

    override fun setStep(step: Int) {
        // The step goes only to the current calculator, so a later setCalculator does not carry it
        // over.
        calculator.setStep(step)
    }
}
