/*
 * Exposes a Boolean preference under one fixed key, which reads as false when nothing has been
 * stored.
 */
package unnamed

class OnboardingPassedPreference(preferencesRepository: PreferencesRepository) : PreferenceUseCase<Boolean>(preferencesRepository) {
    private val onboardingPassedKey: PreferenceKey<Boolean> = PreferenceKeys.key(name = "stub_onboarding_passed")
    override val key: PreferenceKey<Boolean>
        get() = onboardingPassedKey
    override val defaultValue: Boolean
        get() = false
}
