package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * This holds the collaborators the onboarding flow needs, passed in together (fields: the launch
 * screen's Java step collector, OnboardingStepFunction, reads them).
 */
class OnboardingDependencies(
    @JvmField val router: Router,
    @JvmField val screensProvider: ScreensProvider,
    @JvmField val reporter: ReporterApi,
    @JvmField val stubOnboardingPassedUseCase: OnboardingPassedPreference,
    @JvmField val postOnboardingFirstTimeShownProvider: PostOnboardingFirstTimeShown,
)
