package unnamed

/**
 * Draws limit lines (e.g. an indicator's overbought and oversold levels) on an indicator chart.
 */
interface AddLimitsOnChartUseCase
