package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * The login request step of the login flow (LoginRequestHandler): signs in with the credentials in
 * the shared params; a two-factor challenge is turned into a request for the code.
 * The flow invokes it and stops at a ResultError.
 */
interface LoginUseCase {
    suspend fun registerAndLogin(): CommonResult<*>

    suspend operator fun invoke(): CommonResult<*> = registerAndLogin()
}

/** The same step under the name the login flow's constructor uses. */
typealias LoginRequestUseCase = LoginUseCase
