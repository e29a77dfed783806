package unnamed;

/**
 * Parameters of one indicator: its main period, how many candles one computation needs, and a
 * fresh output for the computation. Declared in Java so Kotlin callers may read them as
 * properties (period, minCount, band) or call the getters.
 */
public interface IndicatorParams {
    int getPeriod();

    int getMinCount();

    BandOutput getBand();
}
