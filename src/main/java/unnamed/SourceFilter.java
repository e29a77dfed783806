/*
 * Three source filter options, each tied to an int string resource id from StringResources that
 * getStringRes returns. getEntries returns the entries list built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum SourceFilter {
    ALL(StringResources.all_text),
    ROBOT(StringResources.robot_text),
    PLATFORM(StringResources.platform_text);
    private final int stringRes;
    private final static EnumEntries $ENTRIES = EnumEntriesSupport.createEntries(values());

    SourceFilter(int s) {
        this.stringRes = s;

    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getStringRes() {
        return this.stringRes;
    }
}
