package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Marks the tutorial as passed for a user who signs in again.
 * A step of the registration and login flows: the flow invokes it and stops at a ResultError.
 */
interface SkipTutorialUseCase {
    suspend operator fun invoke(): CommonResult<*>
}
