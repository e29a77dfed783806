/*
 * Runs one login attempt once the app data store is initialized, using the shared loading flag. If
 * login is not allowed, the login state is reset. On an error result, the error is logged and
 * shown unless it is a Duo cancellation, and then the initialize executor runs.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loginFlow(loginOwner: LoginState) {
    loginOwner.appDataStore.awaitInit(Unit)
    if (!loginOwner.canLogin()) {
        loginOwner.resetLogin()
        loginOwner.loading.value = false
        return
    }
    loginOwner.loading.value = true
    val result = loginOwner.authRepository.login(
        loginOwner.usernameState.value, loginOwner.passwordState.value, loginOwner.tokenState.value
    )
    // Any non-error result ends the flow here, before the initialize executor runs.
    if (result !is ResultError) {
        return
    }
    // A cancelled Duo prompt is not reported as a login error
    if (result.error !is CommonError.DuoAuthCanceled) {
        val error = result.error
        loginOwner.logLoginError(error)
        loginOwner.showLoginError(error)
    }
    loginOwner.initializeExecutor.execute()
    loginOwner.loading.value = false
}
