/*
 * Runs a sign-in as a fixed chain of suspend use cases, each returning a CommonResult.
 * startEmailLogin writes the credentials and auth method into a params object, then calls runFlow.
 * runFlow executes the steps one after another and returns the first ResultError it sees. The
 * steps get no arguments from the flow.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

abstract class RegisterAndLoginFlow(
    loginRequestUseCase: LoginRequestUseCase,
    duoAuthRequestUseCase: DuoAuthRequestUseCase,
    clearDataUseCase: ClearDataUseCase,
    saveDataUseCase: SaveDataUseCase,
    authenticateUseCase: AuthenticateUseCase,
    getPlatformUserUseCase: GetPlatformUserUseCase,
    addUserUseCase: AddUserUseCase,
    getOurUserUseCase: GetOurUserUseCase,
    setConversionUseCase: SetConversionUseCase,
    analyticsUseCase: AnalyticsUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    skipTutorialUseCase: SkipTutorialUseCase,
    registerAndLoginParams: RegisterAndLoginParams
) {
    private val loginRequestUseCase = loginRequestUseCase
    private val duoAuthRequestUseCase = duoAuthRequestUseCase
    private val clearDataUseCase = clearDataUseCase
    private val saveDataUseCase = saveDataUseCase
    private val authenticateUseCase = authenticateUseCase
    private val getPlatformUserUseCase = getPlatformUserUseCase
    private val getOurUserUseCase = getOurUserUseCase
    private val analyticsUseCase = analyticsUseCase
    private val successLoginUseCase = successLoginUseCase
    private val registerAndLoginParams = registerAndLoginParams

    // Runs the steps in order and stops at the first error.
    suspend fun runFlow(): CommonResult<*> {
        // List order is execution order; each lambda wraps one use case so all of them can be
        // called the same way.
        val steps = listOf<suspend () -> CommonResult<*>>(
            { loginRequestUseCase() },
            { duoAuthRequestUseCase() },
            { clearDataUseCase() },
            { saveDataUseCase() },
            { authenticateUseCase() },
            { getPlatformUserUseCase() },
            { getOurUserUseCase() },
            { analyticsUseCase() },
            { successLoginUseCase() },
        )
        // Because forEach is inline, the return inside it leaves runFlow itself. For example, an
        // error from the second step skips the remaining seven steps.
        steps.forEach {
            val result = it()
            if (result is ResultError) {
                return result
            }
        }
        // Reached only when none of the nine results is a ResultError; the steps' own values are
        // discarded.
        return ResultOk(Unit)
    }

    /**
     * Sets all four fields before running, so a null code also replaces any code stored by an
     * earlier call.
     */
    suspend fun startEmailLogin(email: String, password: String, code: String?): CommonResult<*> {
        registerAndLoginParams.email = email
        registerAndLoginParams.password = password
        registerAndLoginParams.code = code
        registerAndLoginParams.authMethod = AuthMethod.EMAIL_AUTH
        return runFlow()
    }
}

/** The login flow under the name the login view model and the registration controller use. */
typealias BaseLoginViewModel = RegisterAndLoginFlow
