/*
 * Provides deposit figures as nullable values by unwrapping an internal `CommonResult`. A failed
 * result becomes null.
 */
package unnamed

import com.api.core.backend.domain.models.responseModels.CommonMinimumDeposit
import com.api.core.backend.domain.models.responseModels.CommonRecommendedDeposit
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig

class DepositInteractor(val userRepository: UserRepository) {

    suspend fun getRecommendedDeposit(): CommonRecommendedDeposit? {
        // Requires the repository to be a `UserRepositoryImpl`, or the cast throws
        // `ClassCastException`. It reads the current config value, which may be null.
        val config: CommonConfig? = (userRepository as UserRepositoryImpl).app.config.value
        val recommendedDeposit = config?.recommendedDeposit
        val result: CommonResult<CommonRecommendedDeposit> =
            if (recommendedDeposit != null) ResultOk(CommonRecommendedDeposit(recommendedDeposit))
            else ResultError(CommonError.NotImplemented())
        // The safe cast turns `ResultError` into null, so a missing config or a missing
        // `recommendedDeposit` both return null.
        return (result as? ResultOk<CommonRecommendedDeposit>)?.result
    }

    suspend fun getMinimumDeposit(): CommonMinimumDeposit? {
        // Always builds a `ResultOk` with an empty map, so this method never returns null.
        val result: CommonResult<CommonMinimumDeposit> =
            ResultOk(CommonMinimumDeposit(emptyMap()))
        return (result as? ResultOk<CommonMinimumDeposit>)?.result
    }
}
