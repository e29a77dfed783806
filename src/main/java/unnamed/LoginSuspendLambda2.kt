/*
 * Runs one login attempt. It validates the form, calls the login use case with the current
 * username, password and domain, and handles a failed result. The loading flag is set only after
 * validation passes.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginSuspendLambda2(
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sent before validation, so every attempt signals the channel, even one with an invalid
        // form.
        viewModel.loginChannel.send(Unit)
        if (!viewModel.isFormValid()) {
            viewModel.refreshValidation()
            viewModel.isLoading.value = false
            return
        }
        viewModel.isLoading.value = true
        val result =
            viewModel.loginUseCase.login(
                viewModel.username.value,
                viewModel.password.value,
                viewModel.domain.value,
            )
        // On any result that is not an error the method returns here, which leaves isLoading true
        // and skips initializeExecutorUseCase.
        if (result !is ResultError) return
        // A cancelled Duo authentication is neither reported nor passed to
        // LoginErrorSuspendLambda, but it still reaches the reset steps below.
        if (result.error !is CommonError.DuoAuthCanceled) {
            val error = result.error
            error.toString()
            viewModel.reporter.report(
                AnalyticsEvent.ERROR_LOGIN,
                ErrorEventProperty(error.platformCode, error.text),
            )
            viewModel.viewModelScope.launch(block = LoginErrorSuspendLambda(viewModel, error))
        }
        viewModel.initializeExecutorUseCase()
        viewModel.isLoading.value = false
    }
}
