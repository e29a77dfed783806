package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Saves the session the server returned (token and user) for the next app starts.
 * A step of the registration and login flows: the flow invokes it and stops at a ResultError.
 */
interface SaveDataUseCase {
    suspend operator fun invoke(): CommonResult<*>
}
