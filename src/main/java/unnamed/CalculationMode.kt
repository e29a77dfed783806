package unnamed

/**
 * The robot's trading strategy, which decides how it sizes each bet (StrategyAmountCalculator):
 * WITHOUT and FIXED bet a fixed amount, CONSERVATIVE follows a Labouchere progression, OPTIMAL and
 * AGGRESSIVE scale the bet with the balance. Only AGGRESSIVE is a PRO strategy.
 */
enum class CalculationMode {
    WITHOUT,
    FIXED,
    CONSERVATIVE,
    OPTIMAL,
    AGGRESSIVE,
}

/** The strategy as analytics events report it (the trading_strategy field): its name in lower case. */
fun CalculationMode.toAnalyticsField(): String = name.lowercase()
