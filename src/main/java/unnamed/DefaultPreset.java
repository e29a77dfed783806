/*
 * Three presets, each tagged with a letter group from A to C, with an entries list built once from
 * values() when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum DefaultPreset {
    OPTIMAL_DEFAULT('A'),
    CONSERVATIVE_DEFAULT('B'),
    FIXED_DEFAULT('C');

    private static final EnumEntries entries = EnumEntriesSupport.enumEntries(values());

    private final char group;

    private DefaultPreset(char c) {
        this.group = c;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the letter given at construction, for example 'B' for CONSERVATIVE_DEFAULT.
     */
    public final char getGroup() {
        return this.group;
    }
}
