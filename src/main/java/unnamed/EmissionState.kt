package unnamed

/**
 * How the user reached the post-onboarding screens (PostOnboardingFirstTimeShown keeps it): right after registration,
 * after a re-registration, or any other way. OnboardingFlowHandler picks where to go after the
 * post-onboarding by it and resets it to [Other].
 */
enum class EmissionState {
    Registration,
    ReRegistration,
    Other,
}
