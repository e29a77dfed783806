/*
 * Enum with two values, WIN and LOSE, whose entries list is built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum FragmentArgs {
    WIN,
    LOSE;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.createEntries(FragmentArgs.values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
