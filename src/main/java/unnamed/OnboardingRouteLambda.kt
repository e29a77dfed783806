/*
 * Sends the router to one of two screens, depending on the first value of the stub onboarding
 * flag. If onboarding is not passed, the onboarding screen is built from its registered fragment
 * provider on first use and cached. Later calls reuse that cached screen. Otherwise it navigates
 * to the analytics provider's screen.
 */
package unnamed

import kotlinx.coroutines.flow.first

class OnboardingRouteLambda(private val host: OnboardingDependencies) {
    suspend fun route() {
        with(host) {
            // first() suspends until the flag flow emits, and navigation happens exactly once with
            // the chosen screen.
            router.navigate(
                if (!stubOnboardingPassedUseCase.flow().first()) {
                    // This cast throws if the screens provider is not an AppScreens instance.
                    val appScreens = screensProvider as AppScreens
                    val screenKey = ScreenKey.STUB_ONBOARDING.value
                    val cache = appScreens.screenCache
                    // Builds and caches the onboarding screen the first time it is requested
                    if (!FragmentScreens.isCached(OnboardingFragment::class.java, cache)) {
                        // A missing provider for OnboardingFragment throws IllegalStateException
                        // naming the class.
                        val fragment = appScreens.fragmentProviders[OnboardingFragment::class.java]?.get()
                            ?: throw IllegalStateException("No such fragment " + OnboardingFragment::class.java)
                        FragmentScreens.cache(
                            fragment,
                            false,
                            48,
                            cache,
                            FragmentScreens.createScreen(fragment, screenKey, OnboardingFragment::class.java)
                        )
                    }
                    // The screen is read from the cache whether it was just built or already
                    // present.
                    FragmentScreens.cached(OnboardingFragment::class.java, cache)
                } else screensProvider.analyticsProvider
            )
        }
    }
}
