/*
 * Bundles a screens provider, a router and an onboarding-passed preference as public properties.
 */
package unnamed

class OnboardingNavigator(
    val screensApi: ScreensProvider,
    val router: Router,
    val stubOnboardingPassedUseCase: OnboardingPassedPreference
)
