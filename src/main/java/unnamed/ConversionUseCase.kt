package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Sends the install's attribution (conversion) data of a new user to the app's own server
 * (implemented by SaveConversionUseCase).
 * A step of the registration and login flows: the flow invokes it and stops at a ResultError.
 */
interface ConversionUseCase {
    suspend fun setConversion(): CommonResult<*>

    suspend operator fun invoke(): CommonResult<*> = setConversion()
}

/** The same step under the name the flows' constructors use. */
typealias SetConversionUseCase = ConversionUseCase
