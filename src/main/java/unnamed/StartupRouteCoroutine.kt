package unnamed

internal suspend fun StartupCoordinator.routeAfterLaunch() {
    logoutManager.initialize(needDetach = false)

    // Branches are checked top to bottom and only the first true one navigates, so their order
    // sets the priority; REGISTRATION is the fallback.
    when {
        shouldShowStubExperiment() -> navigator.navigate(OnboardingStep.STUB)
        isTutorialNotPassed() -> navigator.navigate(OnboardingStep.OLD_ONBOARDING)
        checkAccountSelection() -> navigator.navigate(OnboardingStep.SELECT_ACCOUNT)
        isReRegistrationNeeded() -> navigator.navigate(OnboardingStep.WELCOME_CHAT)
        else -> navigator.navigate(OnboardingStep.REGISTRATION)
    }
}
