package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult
import kotlin.math.abs

/**
 * An amount strategy: after each result it works out the next bet from the series' profit and
 * the asset's payout percent. A strategy may hand over to another one (a
 * [FallbackStrategyShouldBeUsed]); [client], the delegating calculator it runs in, then switches
 * to that strategy.
 *
 * @param baseBet the strategy's base amount, also its first bet.
 */
abstract class RequestFactoryBase(baseBet: Int, @JvmField val client: DelegatingBetCalculator?) :
    BetCalculatorListener {

    /** The base amount the strategy's bets are worked out from. */
    @JvmField
    var baseValue: Int = baseBet

    /** The bet the panel placed last (after clamping); the base amount until the first bet. */
    @JvmField
    var step: Int = baseBet

    /** The series' profit so far: wins add, losses take away. */
    @JvmField
    var profit: Double = 0.0

    override fun setStep(step: Int) {
        this.step = step
        logSequence(step)
    }

    override fun calculate(betResult: BetResult, balance: Double): Int {
        val request = when (betResult) {
            is BetResult.Win -> {
                profit += abs(betResult.profit)
                computeBet(params(balance))
            }
            is BetResult.Loose -> {
                profit -= abs(betResult.profit)
                computeBetAfterLoss(params(balance))
            }
            BetResult.Equal -> onEqualResult(EqualResultParams(step))
            // No result to go by: the same bet again.
            BetResult.Retry, BetResult.NoResult -> DefaultRequest(step)
        }
        return when (request) {
            is FallbackStrategyShouldBeUsed -> {
                val fallback = request.fallbackStrategy
                client?.setCalculator(fallback)
                fallback.step
            }
            is DefaultRequest -> request.amount
            else -> step
        }
    }

    private fun params(percent: Double) = RequestParams(profit = profit, limit = percent, ratio = step, rate = percent)

    /** The next bet after a win. */
    abstract fun computeBet(params: RequestParams): FallbackEvent

    /** The next bet after a loss. */
    abstract fun computeBetAfterLoss(params: RequestParams): FallbackEvent

    /** The next bet after a draw: by default the same bet again. */
    open fun onEqualResult(params: EqualResultParams): FallbackEvent = DefaultRequest(params.fallbackAmount)

    /** Takes [count] off the amount still to be won back (strategies that keep one). */
    open fun subtractPending(count: Int) {}

    /** Sets the amount still to be won back (strategies that keep one). */
    open fun setPendingCount(count: Int) {}

    /** Notes the bet placed (for strategies that keep a sequence). */
    open fun logSequence(bet: Int) {}
}

/** The amount strategy under the name the fixed strategy and the delegating calculator give it. */
typealias BetCalculatorType = RequestFactoryBase

/**
 * What a strategy is given after a result: the series' [profit], the asset's payout percent
 * ([limit] and [rate] alike) and the last bet ([ratio]).
 */
data class RequestParams(val profit: Double, val limit: Double, val ratio: Int, val rate: Double)

/** What a strategy is given after a draw: the bet placed ([fallbackAmount]). */
data class EqualResultParams(val fallbackAmount: Int)

typealias FallbackParams = EqualResultParams

/** The strategy's next bet: [amount]. */
data class DefaultRequest(val amount: Int) : FallbackEvent

/**
 * The outcomes a strategy has seen ([history]) and the run of outcomes ([pattern]) it watches for.
 */
class SequenceState(val pattern: List<CompareMode>) {
    val history: MutableList<CompareMode> = ArrayList()

    fun addResult(result: CompareMode) {
        history.add(result)
    }
}

/** A strategy operation the strategy cannot do (every operation of [EmptyStrategy]). */
class StrategyException(message: String) : IllegalStateException(message)

/**
 * The delegating calculator's side its strategy is set through: the panel asks it for each bet,
 * and it forwards to the current strategy.
 */
interface BetCalculator : BetCalculatorListener {
    fun setCalculator(newCalculator: BetCalculatorType)
}
