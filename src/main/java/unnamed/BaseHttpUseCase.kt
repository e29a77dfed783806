package unnamed

import com.api.core.backend.domain.models.responseModels.DefaultResponse
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.user.models.common.CommonChangeUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonRegisterOAuthRequest
import com.api.core.backend.repositories.user.models.requests.ChangeChangeUserDataRequest
import com.api.core.backend.repositories.user.models.responses.CommonLoginResponse

/**
 * Base for use cases that run one call through the given OurSideHttpService; the user data
 * source's base (BaseUserRepository's userDataSourceBase), whose calls to our server and the auth
 * server the user repositories make.
 */
abstract class BaseHttpUseCase(
    val ourSideHttpService: OurSideHttpService
){
    /**
     * Callers must cast the result to the type each use case returns.
     */
    abstract suspend fun execute(): Any

    /** The our-side HTTP service under the name the user's steps read it by (ActivateAccountLambda). */
    val httpService: OurSideHttpService get() = ourSideHttpService

    /**
     * Registration with an OAuth identity token (the user data source's; BaseUserRepository's
     * registerOAuth): the auth server's reply, or the error the call failed with.
     */
    abstract suspend fun registerOAuth(request: CommonRegisterOAuthRequest): CommonResult<CommonLoginResponse>

    /** Changes the user's nickname and e-mail on our server (`POST /v2/user/edit`). */
    open suspend fun changeUserData(request: CommonChangeUserDataRequest): DefaultResponse =
        ourSideHttpService.editUser(ChangeChangeUserDataRequest(request.userId, request.nickname, request.email))
}
