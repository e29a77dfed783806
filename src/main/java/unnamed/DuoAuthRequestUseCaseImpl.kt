/*
 * Finishes the Duo auth step once a token arrives: it records that token, logs in with the stored
 * login and password plus the token, and on success publishes the returned token and saves its
 * token string as accessToken.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonLoginRequest
import com.api.core.backend.repositories.user.models.common.CommonToken

class DuoAuthRequestUseCaseImpl(
    registerAndLoginParams: RegisterAndLoginParams,
    getCodeIfNeededFromDuoAuthUseCase: RegisterAndLoginFormState,
    userRepository: UserRepository,
    appDataRepository: TokenUseCoordinator
) : BaseDuoAuthRequestUseCase(
    registerAndLoginParams,
    getCodeIfNeededFromDuoAuthUseCase,
    userRepository,
    appDataRepository
) {
    override suspend fun onTokenReceived(token: CommonToken): CommonResult<*> {
        val accessToken = token.token
        // The token is stored before login, so it stays set even when the login fails.
        registerAndLoginParams.token = accessToken
        val result = userRepository.login(
            CommonLoginRequest(
                login = registerAndLoginParams.login,
                password = registerAndLoginParams.password,
                token = accessToken
            )
        )
        // A login that does not return ResultOk leaves tokenFlow and accessToken unchanged; its
        // error is the step's result.
        if (result !is ResultOk) return result
        val newToken = result.result
        // Observers of tokenFlow get the new token before accessToken is updated from that same
        // token.
        appDataRepository.tokenFlow.value = newToken
        registerAndLoginParams.accessToken = newToken.token
        return result
    }

}
