package unnamed;

public enum TypeCheckMode {
    CHECK_ONLY_LOWER,
    CHECK_SUBTYPE_AND_LOWER,
    SKIP_LOWER;

    /**
     * Cached entry list over values(), built once when the enum loads.
     */
    private static final EntryList $ENTRIES = EnumEntriesSupport.createEntries(values());
}
