/*
 * Enumerates two scopes, SUPERTYPE and COMMON, and keeps their entries in a static field.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum TypeScope {
    SUPERTYPE,
    COMMON;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(TypeScope.values());
}
