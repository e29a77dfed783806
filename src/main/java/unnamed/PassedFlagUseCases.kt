package unnamed

/** Whether the user finished the tutorial tour; false until it is stored. */
class TutorialPassedValueUseCase(preferencesRepository: PreferencesRepository) : BooleanPreferenceSetting(preferencesRepository) {
    override val tag: String get() = "tutorial_passed"
}

/** The tutorial view model's name for it. */
typealias TutorialPassedValueUseCaseApi = TutorialPassedValueUseCase

/**
 * Whether the stub is shown; true until the config turns it off (ConfigLoader only ever clears it,
 * with the config's is_show_stub off).
 */
class StubShownUseCase(preferencesRepository: PreferencesRepository) : PreferenceUseCase<Boolean>(preferencesRepository) {
    override val key: PreferenceKey<Boolean> get() = PreferenceKeys.forKey("stub_shown")
    override val defaultValue: Boolean get() = true
}

/** Whether the user went through the welcome chat; false until it is stored. */
class WelcomeChatPassedUseCaseApi(preferencesRepository: PreferencesRepository) : BooleanPreferenceSetting(preferencesRepository) {
    override val tag: String get() = "welcome_chat_passed"
}

/** Whether the user finished the post-onboarding screens; false until it is stored. */
class PostOnboardingPassedUseCase(preferencesRepository: PreferencesRepository) : BooleanPreferenceSetting(preferencesRepository) {
    override val tag: String get() = "post_onboarding_passed"
}
