/*
 * Two-value ownership enum with an EnumEntries list built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum Ownership {
    OUR,
    NOT_OUR;

    private static final EnumEntries entries = EnumEntriesSupport.fromValues(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
