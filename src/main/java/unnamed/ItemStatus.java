package unnamed;

import org.jetbrains.annotations.NotNull;

public enum ItemStatus {
   COMPLETED, CURRENT, PENDING;

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EntryList $ENTRIES = EnumEntriesSupport.createEntries(values());
}
