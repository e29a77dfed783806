/*
 * Keeps a set of direction calculators, the summary calculator in a set of its own, and a nullable
 * result.
 */
package unnamed

internal class DirectionCalculators(
  directionCalculatorsSet: Set<*>,
  summaryDirectionCalculator: SummaryDirectionCalculator
) {

  var directionCalculator: DirectionsResult? = null
  val directionCalculators = directionCalculatorsSet
  // single-element set holding the summary calculator
  val summaryDirections = setOf(summaryDirectionCalculator)
}
