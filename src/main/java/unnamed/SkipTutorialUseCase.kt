package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * The flows' skipTutorial step (implemented by AppRepositoryImpl, which passes at once).
 * A step of the registration and login flows: the flow invokes it and stops at a ResultError.
 */
interface SkipTutorialUseCase {
    suspend operator fun invoke(): CommonResult<*>
}
