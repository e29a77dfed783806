package unnamed

/**
 * Parameters of one indicator: its main period, how many candles one computation needs, and a
 * fresh output for the computation.
 */
interface IndicatorParams {
    fun getPeriod(): Int

    fun getMinCount(): Int

    fun getBand(): BandOutput
}
