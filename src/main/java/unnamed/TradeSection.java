/*
 * Four sections of trade settings.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum TradeSection {
    Strategies,
    TradingOptions,
    LossLimit,
    ProfitLimit;

    @NotNull
    public static EnumEntries getEntries() {
        // Returns the entries list built once from values() when the class loads.
        return $ENTRIES;
    }

    // $FF: synthetic field
    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(values());
}
