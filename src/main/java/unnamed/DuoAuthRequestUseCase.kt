package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * The two-factor step of the login flow (BaseDuoAuthRequestUseCase): waits for the code of the
 * chosen second factor and signs in with it; with no second factor it succeeds at once.
 * The flow invokes it and stops at a ResultError.
 */
interface DuoAuthRequestUseCase {
    suspend fun registerAndLogin(): CommonResult<*>

    suspend operator fun invoke(): CommonResult<*> = registerAndLogin()
}

/** The same step under the name the login view model takes it by. */
typealias DuoAuthLoginRequester = DuoAuthRequestUseCase
