/*
 * Lists two sign-in methods, each paired with the readable label that getValue returns; getEntries
 * returns one entries list, built once from values() in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum AuthMethod {
    SOCIAL_GOOGLE("Social Google"),
    EMAIL_AUTH("Email Auth");

    private static final EnumEntries<AuthMethod> entries = EnumEntriesSupport.entriesOf(values());

    @NotNull
    private final String value;

    @NotNull
    public static EnumEntries<AuthMethod> getEntries() {
        return entries;
    }

    AuthMethod(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
