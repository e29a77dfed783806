package unnamed

/** The kinds of indicator the catalogue groups its entries by (its tabs). */
enum class IndicatorTag {
    /** Combines the other indicators' signals (the summary). */
    COMBINATION,

    /** Follows the trend of the price (moving averages, close price). */
    TREND,

    /** Oscillates within a range (RSI, stochastic, Bollinger Bands, CCI). */
    OSCILLATOR,
}
