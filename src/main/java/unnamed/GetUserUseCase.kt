package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser

/**
 * The startup's user requests: [fetchUser] asks the trading server for the profile of the stored
 * session (an error there means the token is no longer valid) and publishes it as the session's
 * user; [invoke] asks the app's own server for that user's short record (whether the account is
 * activated).
 */
class GetUserUseCase(
    private val userRepository: UserRepository,
    private val appData: AppDataRepository,
) {

    /** The profile of the session's user, published on [AppDataRepository.sessionFlow] when it comes. */
    suspend fun fetchUser(): CommonResult<CommonUser> {
        val result = userRepository.getProfile()
        val user = (result as? ResultOk<*>)?.result as? CommonUser
            ?: return result as? ResultError ?: ResultError(CommonError.OtherError())
        appData.sessionFlow.value = user
        return ResultOk(user)
    }

    /** The short record of the session's user (fetched first when none is known yet). */
    suspend operator fun invoke(): CommonResult<CommonShortUser> {
        val user = appData.sessionFlow.value ?: when (val fetched = fetchUser()) {
            is ResultOk -> fetched.result
            is ResultError -> return fetched
        }
        val result = userRepository.getUserData(
            CommonGetUserDataRequest(user.email, user.currencyCode, user.id, user.country)
        )
        val shortUser = (result as? ResultOk<*>)?.result as? CommonShortUser
            ?: return result as? ResultError ?: ResultError(CommonError.OtherError())
        return ResultOk(shortUser)
    }
}
