package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonChangeUserDataRequest

/**
 * Saves the logged-in user's new nickname on our server (`POST /v2/user/edit`, which takes the
 * nickname with the user's e-mail) and, once the server took it, in the app's user. With nobody
 * logged in there is no user to save it for, and nothing is sent.
 */
class SaveNicknameUseCase(
    private val userRepository: UserRepository,
    private val appDataRepository: AppDataRepository,
) {
    suspend operator fun invoke(nickname: String): CommonResult<*>? = execute(nickname)

    suspend fun execute(nickname: String): CommonResult<*>? {
        val user = appDataRepository.sessionFlow.value ?: return null
        val result = userRepository.changeUserData(CommonChangeUserDataRequest(user.id, nickname, user.email))
        if (result is ResultOk<*>) {
            appDataRepository.sessionFlow.value = appDataRepository.sessionFlow.value?.copy(nickname = nickname)
        }
        return result
    }
}
