package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Finishes a registration: marks the new user as signed in and opens the app's first screen.
 * A step of the registration and login flows: the flow invokes it and stops at a ResultError.
 */
interface SuccessRegisterUseCase {
    suspend operator fun invoke(): CommonResult<*>
}
