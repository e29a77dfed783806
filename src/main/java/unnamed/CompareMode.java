/*
 * Three-valued enum; getEntries returns a list built once from values(), in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum CompareMode {
    LOOSE,
    WIN,
    EQUAL;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
