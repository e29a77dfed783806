package unnamed

/**
 * How a stub-onboarding slide ([StubOnboardingItemData]) is drawn: a plain picture and text, or with the
 * block of checkboxes below it (OnboardingItemFragment shows the spacer and the bottom info block only
 * for [WithCheckboxes]).
 */
enum class OnboardingItemStyle {
    Default,
    WithCheckboxes,
}

/** The name OnboardingItemFragment gives the slide style. */
typealias OnboardingItemType = OnboardingItemStyle
