/*
 * Four dialog actions, each carrying the fixed string returned by getValue; getEntries returns the
 * entry list built once from values() when the enum loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum DialogAction2 {
    CLOSE("close"),
    GOOGLE_PLAY("google_play"),
    CHAT("chat"),
    NO_ACTION("no_actions");

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.createEntries(values());
    @NotNull
    private final String value;

    DialogAction2(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
