package unnamed

import kotlinx.coroutines.flow.first

class OnboardingRouteLambda(private val host: StartScreenNavigator) {
    suspend fun route() {
        with(host) {
            router.navigate(
                if (!stubOnboardingPassedUseCase.postOnboardingFirstTimeShownProvider().first()) {
                    val appScreens = screens as AppScreens
                    val screenKey = ScreenKey.STUB_ONBOARDING.value
                    val cache = appScreens.screenCache
                    // Builds and caches the onboarding screen the first time it is requested
                    if (!ScreenCacheUtils.isScreenCached(StubOnboardingFragment::class.java, cache)) {
                        // Throws when no provider is registered for the onboarding fragment, so a
                        // missing binding fails here rather than navigating nowhere.
                        val fragment = appScreens.fragmentProviders[StubOnboardingFragment::class.java]?.get()
                            ?: throw IllegalStateException("No such fragment " + StubOnboardingFragment::class.java)
                        ScreenCacheUtils.cacheScreen(
                            fragment,
                            false,
                            48,
                            cache,
                            ScreenCacheUtils.createScreen(fragment, screenKey, StubOnboardingFragment::class.java)
                        )
                    }
                    // Reads from the cache filled above, so the same cached screen is reused on
                    // later calls.
                    ScreenCacheUtils.getCachedScreen(StubOnboardingFragment::class.java, cache) as NavigationScreen
                } else screens.analyticsProvider
            )
        }
    }
}
