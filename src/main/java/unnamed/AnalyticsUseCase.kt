package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Reports the registration or login to the analytics services.
 * A step of the registration and login flows: the flow invokes it and stops at a ResultError.
 */
interface AnalyticsUseCase {
    suspend operator fun invoke(): CommonResult<*>
}

/** The analytics step as the program creates it (RegistrationFlow): a registration's and a login's reports. */
interface RegistrationFlowApi : AnalyticsUseCase {
    suspend fun registerUser(): CommonResult<*>
    suspend fun handleLogin(): CommonResult<*>
}
