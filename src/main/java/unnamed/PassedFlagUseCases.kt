package unnamed

/** Whether the user finished the tutorial tour; false until it is stored. */
class TutorialPassedValueUseCase(preferencesRepository: PreferencesRepository) : Preference2<Boolean>(preferencesRepository) {
    override val key: PreferenceKey<Boolean> = PreferenceKeys.booleanKey("tutorial_passed")
    override val defaultValue: Boolean get() = false
}

/** Whether the stub screen was shown; false until it is stored. */
class StubShownUseCase(preferencesRepository: PreferencesRepository) : Preference2<Boolean>(preferencesRepository) {
    override val key: PreferenceKey<Boolean> = PreferenceKeys.booleanKey("stub_shown")
    override val defaultValue: Boolean get() = false
}

/** Whether the user went through the welcome chat; false until it is stored. */
class WelcomeChatPassedUseCaseApi(preferencesRepository: PreferencesRepository) : Preference2<Boolean>(preferencesRepository) {
    override val key: PreferenceKey<Boolean> = PreferenceKeys.booleanKey("welcome_chat_passed")
    override val defaultValue: Boolean get() = false
}

/** Whether the user finished the post-onboarding screens; false until it is stored. */
class PostOnboardingPassedUseCase(preferencesRepository: PreferencesRepository) : Preference2<Boolean>(preferencesRepository) {
    override val key: PreferenceKey<Boolean> = PreferenceKeys.booleanKey("post_onboarding_passed")
    override val defaultValue: Boolean get() = false
}
