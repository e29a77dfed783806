/*
 * Holds one TradingViewModel, exposed read-only as indicatorRobotTradingReporter.
 */
package unnamed

class IndicatorRobotReporterHolder(val indicatorRobotTradingReporter: TradingViewModel)
