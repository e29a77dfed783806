/*
 * Three item states; getEntries returns one list built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum ItemStatus {
   COMPLETED, CURRENT, PENDING;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.createEntries(values());
}
