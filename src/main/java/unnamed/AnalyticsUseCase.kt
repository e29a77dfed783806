package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Reports the registration or login to the analytics services.
 * A step of the registration and login flows: the flow invokes it and stops at a ResultError.
 */
interface AnalyticsUseCase {
    suspend operator fun invoke(): CommonResult<*>
}
