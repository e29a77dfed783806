/*
 * Logs in with the shared params and maps the outcome. A Duo two-factor error becomes success
 * after storing the Duo token and requesting a code. A normal login publishes the token, signals
 * no Duo step and stores the access token. Other errors pass through.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonLoginRequest

abstract class LoginRequestHandler(
    val registerAndLoginParams: RegisterAndLoginParams,
    val getCodeIfNeededFromDuoAuthUseCase: RegisterAndLoginFormState,
    val userRepository: UserRepository,
    val appDataRepository: AppDataRepository
) : LoginUseCase {

    override suspend fun registerAndLogin(): CommonResult<*> {

        val loginResult = userRepository.login(
            CommonLoginRequest(
                login = registerAndLoginParams.login,
                password = registerAndLoginParams.password,
                token = registerAndLoginParams.token
            )
        )

        return when (loginResult) {
            is ResultError -> {
                when (val error = loginResult.error) {
                    is CommonError.DuoAuthLogin -> {
                        // Two-factor login: keep the Duo token and request the code for the given auth type
                        registerAndLoginParams.duoToken = error.response.token

                        getCodeIfNeededFromDuoAuthUseCase(error.response.type)

                        // Returning ResultOk(Unit) means callers cannot tell this Duo pause from a
                        // full login by result type alone; the stored duoToken marks it.
                        ResultOk(Unit)
                    }

                    else -> {
                        // Any other error is returned unchanged.
                        loginResult
                    }
                }
            }

            is ResultOk -> {
                // tryEmit does not suspend, and its Boolean result is not checked.
                appDataRepository.tokenFlow.tryEmit(loginResult.result)

                // DuoAuthType.NONE tells the same callback that no second factor is needed.
                getCodeIfNeededFromDuoAuthUseCase(DuoAuthType.NONE)

                registerAndLoginParams.accessToken = loginResult.result.token

                loginResult
            }
        }
    }
}
