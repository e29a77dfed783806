package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * This holds the collaborators the onboarding flow needs, passed in together.
 */
class OnboardingDependencies(
    val router: Router,
    val screensProvider: ScreensProvider,
    val reporter: ReporterApi,
    val stubOnboardingPassedUseCase: OnboardingPassedPreference,
    val postOnboardingFirstTimeShownProvider: StateHolder4,
)
