/*
 * Routes the user out of post-onboarding after first saving the passed flag. When IsShowUseCase's
 * first value is true it picks the push screen, and otherwise the auth screen.
 * showPostOnboardingScreens resets the first-time-shown state to Other and starts a new root
 * chain. handleFlowResult reads that state to decide how the chosen screen is shown.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class OnboardingFlowHandler(
    val router: Router2,
    val screensProvider: ScreensProvider,
    val isShowUseCaseApi: IsShowUseCase,
    val postOnboardingPassedUseCase: PostOnboardingPassedUseCase,
    val postOnboardingFirstTimeShownProvider: PostOnboardingFirstTimeShown
) {
    suspend fun showPostOnboardingScreens() {
        postOnboardingPassedUseCase.save(true)
        postOnboardingFirstTimeShownProvider.setState(EmissionState.Other)
        // Only the first value of each flow is read, so later emissions don't change this routing.
        if (isShowUseCaseApi.flow().first()) {
            router.newRootChain(screensProvider.pushProvider, screensProvider.defaultProvider)
        } else {
            router.newRootChain(screensProvider.authProvider, screensProvider.defaultProvider)
        }
    }

    /** The post-onboarding's finish button: the user goes on as [handleFlowResult] routes them. */
    suspend fun finish() = handleFlowResult()

    suspend fun handleFlowResult() {
        postOnboardingPassedUseCase.save(true)
        val fragment = if (isShowUseCaseApi.flow().first()) {
            screensProvider.pushProvider
        } else {
            screensProvider.authProvider
        }
        val handler = postOnboardingFirstTimeShownProvider.stateFlow
        val res = handler.first()
        // Registration replaces the stack with the chosen screen as the new root, then the state
        // is reset so the next call takes the Other path.
        if (res == EmissionState.Registration) {
            postOnboardingFirstTimeShownProvider.setState(EmissionState.Other)
            router.newRootScreen(fragment)
            return
        }
        if (res == EmissionState.ReRegistration) {
            postOnboardingFirstTimeShownProvider.setState(EmissionState.Other)
            // The screen is opened twice: first in place of the container's screen, then over it.
            router.pushScreen(fragment, true)
            router.pushScreen(fragment, false)
            return
        }
        // Any state besides these three leaves the router untouched.
        if (res == EmissionState.Other) {
            router.clearScreens()
            router.clearScreens()
            router.pushScreen(fragment, false)
        }
    }
}
