package unnamed;

import org.jetbrains.annotations.NotNull;

public enum TradeSection {
    Strategies,
    TradingOptions,
    LossLimit,
    ProfitLimit;

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }

    // $FF: synthetic field
    private static final EntryList $ENTRIES = EnumEntriesSupport.enumEntries(values());
}
