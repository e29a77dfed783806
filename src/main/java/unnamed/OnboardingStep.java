package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Step order follows declaration order, so reordering constants changes ordinal values and the
 * entry list.
 */
public enum OnboardingStep {
    SELECT_ACCOUNT,
    REGISTRATION,
    PLATFORM,
    OLD_ONBOARDING,
    ROBOT,
    STUB,
    WELCOME_CHAT,
    POST_ONBOARDING;

    /**
     * Built once from values() so every caller shares the same entry list.
     */
    private static final EntryList ENTRIES = EnumEntriesSupport.enumEntries(values());

    @NotNull
    public static EntryList getEntries() {
        return ENTRIES;
    }
}
