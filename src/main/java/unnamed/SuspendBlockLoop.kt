package unnamed

/**
 * observeOnboardingFlow starts only after refreshHelpItems has returned.
 */
internal suspend fun HelpCenterViewModel.loadObservers() {
    refreshHelpItems()
    observeOnboardingFlow()
}
