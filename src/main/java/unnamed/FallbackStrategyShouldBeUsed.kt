/*
 * Fallback event that carries an OptimalCalculator as its fallback strategy.
 */
package unnamed

data class FallbackStrategyShouldBeUsed(val fallbackStrategy: OptimalCalculator) : FallbackEvent
