/*
 * Enumerates three attribution event kinds. Each one carries a text equal to its constant name,
 * and that field is annotated for Gson under the key "text". getEntries returns an entries list
 * built once from values() when the enum loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum AttributionEventType {
    REG_EVENT("REG_EVENT"),
    FTD_EVENT("FTD_EVENT"),
    TRYDEMO_EVENT("TRYDEMO_EVENT");
    @NotNull
    @SerializedName("text")
    final private String text;
    private final static EnumEntries $ENTRIES = EnumEntriesSupport.createEntries(values());

    AttributionEventType(String text) {
        this.text = text;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }
}
