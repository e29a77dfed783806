/*
 * Four visibility states; $ENTRIES caches the constants as EnumEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum VisibilityState2 {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(values());
}
