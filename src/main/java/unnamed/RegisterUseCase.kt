package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

/**
 * The e-mail registration: creates the account on the auth server, then signs the new user in as
 * the login flow does (session data cleared and saved, the socket authorised, the platform's and
 * our server's user), adds the user to our server with the install's conversion, and finishes the
 * registration. The steps share [registerAndLoginParams]; the first error stops the flow.
 */
abstract class RegisterUseCase(
    private val registerRequestUseCase: RegisterRequestUseCase,
    private val clearDataUseCase: ClearDataUseCase,
    private val saveDataUseCase: SaveDataUseCase,
    private val authenticateUseCase: AuthenticateUseCase,
    private val getPlatformUserUseCase: GetPlatformUserUseCase,
    private val addUserUseCase: AddUserUseCase,
    private val getUserUseCase: GetOurUserUseCase,
    private val setConversionUseCase: SetConversionUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val successRegisterUseCase: SuccessRegisterUseCase,
    private val skipTutorialUseCase: SkipTutorialUseCase,
    private val registerAndLoginParams: RegisterAndLoginParams,
) {

    /** Runs the steps in order and stops at the first error; success carries Unit. */
    suspend fun runFlow(): CommonResult<*> {
        val steps = listOf<suspend () -> CommonResult<*>>(
            { registerRequestUseCase.registerUser() },
            { clearDataUseCase() },
            { saveDataUseCase() },
            { authenticateUseCase() },
            { getPlatformUserUseCase() },
            { addUserUseCase() },
            { getUserUseCase() },
            { setConversionUseCase() },
            { analyticsUseCase() },
            { successRegisterUseCase() },
            { skipTutorialUseCase() },
        )
        for (step in steps) {
            val result = step()
            if (result is ResultError) {
                return result
            }
        }
        return ResultOk(Unit)
    }

    /**
     * Registers [email] with [password]: the params are overwritten first, so every step sees this
     * call's values; the account is new ([RegisterAndLoginParams.isNewUser]).
     */
    suspend fun register(email: String, password: String): CommonResult<*> =
        register(email = email, phone = "", password = password, provider = AuthMethod.EMAIL_AUTH)

    /** Registers [email] with [password] and [phone], signed in by [provider] (the analytics' sign-in method). */
    suspend fun register(email: String, phone: String, password: String, provider: AuthMethod): CommonResult<*> {
        registerAndLoginParams.email = email
        registerAndLoginParams.phone = phone
        registerAndLoginParams.password = password
        registerAndLoginParams.code = null
        registerAndLoginParams.authMethod = provider
        registerAndLoginParams.isNewUser = true
        return runFlow()
    }
}
