package unnamed;

import org.jetbrains.annotations.NotNull;

public enum RobotIntroAction {
    ACTIVATION,
    HOW_ROBOT_WORKS;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EntryList ENTRIES = EnumEntriesSupport.entriesOf(values());

    @NotNull
    public static EntryList getEntries() {
        return RobotIntroAction.ENTRIES;
    }
}
