package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class OnboardingFlowHandler(
    val router: Router2,
    val screensProvider: ScreensProvider,
    val isShowUseCaseApi: IsShowUseCase,
    val postOnboardingPassedUseCase: PostOnboardingPassedUseCase,
    val postOnboardingFirstTimeShownProvider: StateHolder4
) {
    suspend fun showPostOnboardingScreens() {
        // The passed check is recorded before the first-time state is reset, so both happen even
        // if navigation fails.
        postOnboardingPassedUseCase.invoke(PostOnboardingCheck(null))
        postOnboardingFirstTimeShownProvider.setState(EmissionState.Other)
        // Push provider is chosen when the first value read from the shown flow is true, otherwise
        // auth; the default provider is passed as the second target either way.
        if (isShowUseCaseApi.readShownFlow().first()) {
            router.navigate(screensProvider.getPushProvider(), screensProvider.getDefaultProvider())
        } else {
            router.navigate(screensProvider.getAuthProvider(), screensProvider.getDefaultProvider())
        }
    }

    suspend fun handleFlowResult() {
        postOnboardingPassedUseCase.invoke(PostOnboardingResultCheck(null))
        val fragment = if (isShowUseCaseApi.readShownFlow().first()) {
            screensProvider.getPushProvider()
        } else {
            screensProvider.getAuthProvider()
        }
        val handler = postOnboardingFirstTimeShownProvider.flow
        val res = handler.first()
        // Registration and ReRegistration both reset the state to Other before navigating, so a
        // later call falls through to the Other branch.
        if (res == EmissionState.Registration) {
            postOnboardingFirstTimeShownProvider.setState(EmissionState.Other)
            router.showScreen(fragment)
            return
        }
        if (res == EmissionState.ReRegistration) {
            postOnboardingFirstTimeShownProvider.setState(EmissionState.Other)
            // The screen is marked shown and then immediately unshown.
            router.setShown(fragment, true)
            router.setShown(fragment, false)
            return
        }
        // Any other emitted value leaves the stack and state untouched.
        if (res == EmissionState.Other) {
            router.clearStack()
            router.clearStack()
            router.setShown(fragment, false)
        }
    }
}
