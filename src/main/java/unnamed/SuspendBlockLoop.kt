package unnamed

/**
 * loadOnboardingFlow starts only after refreshHelpItems has returned.
 */
internal suspend fun HelpCenterViewModel.loadObservers() {
    refreshHelpItems()
    loadOnboardingFlow()
}
