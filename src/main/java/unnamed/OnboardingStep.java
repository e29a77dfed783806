/*
 * Ordered onboarding stages, with a cached EnumEntries list built once from values() for
 * entries-style access.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum OnboardingStep {
    SELECT_ACCOUNT,
    REGISTRATION,
    PLATFORM,
    OLD_ONBOARDING,
    ROBOT,
    STUB,
    WELCOME_CHAT,
    POST_ONBOARDING;

    private static final EnumEntries ENTRIES = EnumEntriesSupport.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
