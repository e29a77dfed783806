/*
 * Sixteen chart indicator kinds, each tied to a short key string read through getIndicatorKey;
 * getEntries returns the entry list built once from values() at class load.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum IndicatorType {
    ClosePrice("close_price"),
    ADX("adx"),
    Aroon("aroon"),
    /**
     * Several keys differ from the constant names (BBands is "bb", Stochastic "stoch",
     * UltOscillator "uo", WillR "wpr"), so matching must use getIndicatorKey, not name().
     */
    BBands("bb"),
    CCI("cci"),
    Ema("ema"),
    MACD("macd"),
    MOM("mom"),
    Roc("roc"),
    Rsi("rsi"),
    SAR("sar"),
    Sma("sma"),
    Stochastic("stoch"),
    UltOscillator("uo"),
    WillR("wpr"),
    Summary("summary");

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(values());
    @NotNull
    private final String indicatorKey;

    IndicatorType(String indicatorKey) {
        this.indicatorKey = indicatorKey;
    }

    @NotNull
    public final String getIndicatorKey() {
        return this.indicatorKey;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
