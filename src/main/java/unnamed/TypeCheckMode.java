/*
 * Three type-check modes, with Kotlin's EnumEntries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum TypeCheckMode {
    CHECK_ONLY_LOWER,
    CHECK_SUBTYPE_AND_LOWER,
    SKIP_LOWER;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.createEntries(values());
}
