package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonToken

/**
 * The flows' save step (saveNewToken), after the old account's data is cleared: the session the
 * flow got becomes the app's session, which the authentication step opens the socket with — the
 * login's access token, or in the registration the token the register request returned.
 */
class NewTokenSaver(
    private val registerAndLoginParams: RegisterAndLoginParams,
    private val appData: TokenUseCoordinator,
) : SaveDataUseCase {

    override suspend fun invoke(): CommonResult<*> = saveNewToken()

    suspend fun saveNewToken(): CommonResult<Unit> {
        val token = registerAndLoginParams.accessToken.ifEmpty { registerAndLoginParams.token }
        // No session to save: the step before it got none.
        if (token.isEmpty()) return ResultError(CommonError.OtherError())
        appData.tokenFlow.value = CommonToken(token)
        registerAndLoginParams.accessToken = token
        return ResultOk(Unit)
    }
}
