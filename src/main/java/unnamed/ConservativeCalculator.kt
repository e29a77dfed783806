/*
 * Sizes bets from a number sequence seeded from the base bet, each bet being the sum of its first
 * and last entries, rounded up. computeBet records a win and appends the ratio,
 * computeBetAfterLoss records a loss and drops the first entry, and onEqualResult records an equal
 * result. Both bet methods hand over to an OptimalCalculator sized by the absolute profit: after a
 * loss once one entry or fewer remain, and in computeBet when profit is negative and the pattern
 * check passes.
 */
package unnamed

import java.util.Collections
import java.util.Objects
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Conservative strategy.
 *
 * @param baseBet - base bet value.
 * @param defaultFallbackCycles - passed on to the fallback [OptimalCalculator].
 */
class ConservativeCalculator(baseBet: Int, val defaultFallbackCycles: Int, cyclePercent: Double, client: DelegatingBetCalculator?) :
    RequestFactoryBase(baseBet, client) {

    var sequence: List<Double>

    val sequenceState = SequenceState(defaultOutcomes)

    /**
     * With baseBet 10 and cyclePercent 20, low is 5.0 and high is 5 + 0.2 * 5 = 6.0, giving [5, 6,
     * 6, 6, 5].
     */
    init {
        val low = (baseBet.toDouble() / 2.0)
        val factor = cyclePercent / 100.0 * low
        val high = factor + low

        sequence = listOf(low, high, high, high, low)
    }

    override fun computeBet(params: RequestParams): FallbackEvent {
        sequenceState.addResult(CompareMode.WIN)

        val isPatternAvailable = when {
            sequenceState.pattern.isEmpty() -> {
                sequenceState.history.clear()
                true
            }

            sequenceState.history.isNotEmpty() -> {

                // The search runs before trimming, then only the latest pattern-size results stay,
                // so later searches span just that window.
                val containsPattern = (Collections.indexOfSubList(sequenceState.history, sequenceState.pattern) != -1)
                while (sequenceState.history.size > sequenceState.pattern.size) {
                    sequenceState.history.removeFirst()
                }
                containsPattern
            }

            else -> false
        }

        if (isPatternAvailable && params.profit < 0) {
            return FallbackStrategyShouldBeUsed(
                OptimalCalculator(
                    ceil(abs(params.profit)).toInt(),
                    defaultFallbackCycles,
                    params.limit,
                    client,
                    1,
                    0
                )
            )
        }

        sequence += params.ratio.toDouble()
        // With [5, 6, 6, 6, 5] and ratio 2 the last entry becomes 2.0, so the bet is ceil(5 + 2) =
        // 7.
        val bet = ceil(abs(sequence.first() + sequence.last())).toInt()

        return DefaultRequest(bet)
    }

    override fun onEqualResult(params: EqualResultParams): FallbackEvent {
        sequenceState.addResult(CompareMode.EQUAL)
        return super.onEqualResult(params)
    }

    override fun computeBetAfterLoss(params: RequestParams): FallbackEvent {
        sequenceState.addResult(CompareMode.LOOSE)
        sequence = sequence.drop(1).toList()
        // Starting from five entries, the fourth loss in a row leaves one and switches to the
        // fallback.
        return if (sequence.size <= 1) {
            FallbackStrategyShouldBeUsed(
                OptimalCalculator(
                    ceil(abs(params.profit)).toInt(),
                    defaultFallbackCycles,
                    params.limit,
                    client,
                    1,
                    0
                )
            )
        } else {
            DefaultRequest(ceil(abs(sequence.first() + sequence.last())).toInt())
        }
    }

    override fun logSequence(bet: Int) {
        Objects.toString(sequence)
    }

    companion object {
        val defaultOutcomes = listOf(CompareMode.LOOSE, CompareMode.LOOSE, CompareMode.WIN)
    }
}

/** The conservative (Labouchere) strategy, under the name the amount calculator gives it. */
typealias LabouchereStrategy = ConservativeCalculator
