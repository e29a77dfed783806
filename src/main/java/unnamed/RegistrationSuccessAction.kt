/*
 * Handles each successful-registration event from a flow. It shows a snackbar with the user's
 * email and clears the back-press callback. It then either runs the back-press handling or
 * navigates home.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class RegistrationSuccessAction(
    scope: CoroutineScope,
    private val onboarding: CreateAccountFragment
) : FlowCollector<Unit> {

    override suspend fun emit(unit: Unit) {
        val account = onboarding.resourceProvider.userEmail
        val message = onboarding.getString(R.string.banner_successful_registration, account)
        onboarding.showSnackbar(message, R.drawable.ic_snackbar_successful_action)
        onboarding.backPressedProvider.callback = null

        if (onboarding.postOnboardingLocalExperiment.isEnabled) {
            onboarding.backPressedProvider.invokeCallback()
        } else {
            // Only the first value of the use case's flow is awaited. True navigates home through
            // the register view model, and false falls back to the back-press handling.
            val isShow = onboarding.isShowUseCase.execute().first()
            if (isShow) {
                val viewModel = onboarding.viewModel
                (viewModel as RegisterViewModel).reregistrationCallback.navigateToHome()
            } else {
                onboarding.backPressedProvider.invokeCallback()
            }
        }
    }
}
