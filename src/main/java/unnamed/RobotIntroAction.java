/*
 * Two intro actions whose constants are exposed as Kotlin EnumEntries, built once from values()
 * when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum RobotIntroAction {
    ACTIVATION,
    HOW_ROBOT_WORKS;

    private static final EnumEntries ENTRIES = EnumEntriesSupport.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return RobotIntroAction.ENTRIES;
    }
}
