package unnamed;

public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final EntryList $ENTRIES = EnumEntriesSupport.enumEntries(values());
}
