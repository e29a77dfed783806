/*
 * Loads user data from the repository and publishes it into shared app state.
 * updateEmailPreference builds a request from the stored profile and the current email preference,
 * then stores the returned short user and a found flag. fetchUserData gets the full profile and
 * stores it in userData. The request builder reads userData, so it has values only after a profile
 * has been stored.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.first

class UserProfileLoader(
    val userRepository: UserRepository,
    val emailPreferenceUseCase: EmailUseCase,
    val appData: AppDataRepository
) : UserDataSource {
    override suspend fun updateEmailPreference(): CommonResult<*> {
        val request: CommonGetUserDataRequest = buildUserDataRequest()
        val result: CommonResult<*> = userRepository.getUserData(request)

        when (result) {
            is ResultOk<*> -> {
                appData.stateB.value = result.result as CommonShortUser
                appData.stateC.value = true
            }

            is ResultError -> {
                // Only UserNotInDatabase sets stateC to false; any other error leaves both states
                // as they were.
                when (result.error) {
                    is CommonError.UserNotInDatabase -> {
                        appData.stateC.value = false
                    }

                    else -> {}
                }
            }
        }

        // The repository result goes back unchanged, so callers see the original error.
        return result
    }

    override suspend fun fetchUserData(): CommonResult<*> {
        // Suspends until the first token value arrives before the profile is requested.
        val token: CommonToken = appData.token.awaitFirst()

        val result: CommonResult<*> = userRepository.getProfile()

        // Any result that is not a success becomes a generic OtherError, so the specific error is
        // lost.
        return when (result) {
            is ResultOk<*> -> {
                val successResult = result.result as CommonUser

                // Every loaded profile gets the fixed demo currency sign before it is published.
                successResult.demoCurrencySign = "DEMO"

                appData.userData.value = successResult

                result
            }

            else -> ResultError(CommonError.OtherError())
        }
    }

    /**
     * With no stored profile, the id, currency and country are null. The email is the first value
     * of the preference flow.
     */
    suspend fun buildUserDataRequest(): CommonGetUserDataRequest {
        val userId: Long? = appData.userData.value?.id
        val emailPreference: String = emailPreferenceUseCase.getFlow().first()
        val currencySign: String? = appData.userData.value?.currencySign
        val country: String? = appData.userData.value?.country
        return CommonGetUserDataRequest(
            email = emailPreference,
            currency = currencySign,
            userID = userId,
            country = country
        )
    }
}
