/*
 * Initializes logout handling without detaching, then sends the navigator one onboarding step,
 * falling back to REGISTRATION when no check passes.
 */
package unnamed

internal suspend fun StartupCoordinator.startupRouteCoroutine() {
    logoutManager.initialize(needDetach = false)

    // Order matters: the first true check wins, and later checks are not evaluated.
    when {
        shouldShowStubExperiment() -> navigator.send(OnboardingStep.STUB)
        isTutorialNotPassed() -> navigator.send(OnboardingStep.OLD_ONBOARDING)
        checkAccountSelection() -> navigator.send(OnboardingStep.SELECT_ACCOUNT)
        isReRegistrationNeeded() -> navigator.send(OnboardingStep.WELCOME_CHAT)
        else -> navigator.send(OnboardingStep.REGISTRATION)
    }
}
