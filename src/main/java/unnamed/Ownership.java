package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Ownership {
    OUR,
    NOT_OUR;

    /**
     * Built once from values(), so the list order matches declaration order: OUR first, NOT_OUR
     * second.
     */
    private static final EntryList entries = EnumEntriesSupport.fromValues(values());

    @NotNull
    public static EntryList getEntries() {
        return entries;
    }
}
