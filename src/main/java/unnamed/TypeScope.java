package unnamed;

public enum TypeScope {
    SUPERTYPE,
    COMMON;

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final EntryList $ENTRIES = EnumEntriesSupport.enumEntries(TypeScope.values());
}
