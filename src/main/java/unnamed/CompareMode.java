package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Outcome of a comparison: LOOSE, WIN or EQUAL.
 */
public enum CompareMode {
    LOOSE,
    WIN,
    EQUAL;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final EntryList $ENTRIES = EntryListFactory.create(values());

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
