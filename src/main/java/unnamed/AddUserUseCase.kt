package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Adds the signed-in user to the app's own server (see AddUserUseCaseImpl.registerUser, which
 * retries and treats an already added user as success). Also a step of the registration flow.
 */
interface AddUserUseCase {
    suspend fun addUser(): CommonResult<Unit>

    suspend operator fun invoke(): CommonResult<*> = addUser()
}
