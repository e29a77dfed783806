package unnamed

import java.util.Random
import kotlinx.coroutines.flow.first

/**
 * The robot run's direction calculator (RobotTrading hands it to the trading panel as it starts a
 * run): the local calculator of the indicator in use, the summary calculator when none has its
 * key; after a lost bet it falls back once to the close price with a random tie-break
 * (DirectionCalculatorWithFallback). The calculator made is kept as the current one.
 */
class DirectionCalculatorProvider internal constructor(
    private val currentIndicatorProvider: ChartStreams,
    private val random: Random,
    private val directionCalculators: DirectionCalculators
) {

    /** The local calculator of the indicator in use; the summary calculator when none has its key. */
    suspend fun loadDirections(): AbstractLocalDirectionCalculator {
        val indicatorKey = currentIndicatorProvider.primaryValues.first().indicator.imageUrl
        return directionCalculators.directionCalculators
            .filterIsInstance<AbstractLocalDirectionCalculator>()
            .firstOrNull { it.indicatorKey == indicatorKey }
            ?: directionCalculators.summaryDirections.first()
    }

    suspend fun getDirectionCalculator(): DirectionsResult {
        val local = loadDirections()
        val calculator = DirectionCalculatorWithFallback(local, RandomDirectionCalculator(random))
        directionCalculators.directionCalculator = calculator
        return calculator
    }
}
