package unnamed

class OnboardingPassedPreference(preferencesRepository: PreferencesRepository) : Preference2<Boolean>(preferencesRepository) {
    /**
     * Stored under this key, and read as false until it is set.
     */
    private val onboardingPassedKey: DialogStateKey<Boolean> = PreferenceKeys.key(name = "stub_onboarding_passed")
    override val key: DialogStateKey<Boolean>
        get() = onboardingPassedKey
    override val defaultValue: Boolean
        get() = false
}
