package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Three nullability modes, with an entries list built from values() in declaration order.
 */
public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(values());
}
