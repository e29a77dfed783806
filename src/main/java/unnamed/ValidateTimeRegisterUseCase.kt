package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Decides from the account's registration time whether a social sign-in created a new user
 * (RegisterAndLoginParams.isNewUser), which picks the new-user or existing-user steps.
 * A step of the social registration and login flow: the flow invokes it and stops at a ResultError.
 */
interface ValidateTimeRegisterUseCase {
    suspend fun validateTimeRegister(): CommonResult<*>

    suspend operator fun invoke(): CommonResult<*> = validateTimeRegister()
}
