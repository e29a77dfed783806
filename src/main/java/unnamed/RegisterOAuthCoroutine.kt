/*
 * Copies the common request's fields into a RegisterOAuthRequest and sends it through the user
 * repository's authorization data source.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonRegisterOAuthRequest
import com.api.core.backend.repositories.user.models.requests.RegisterOAuthRequest

internal suspend fun UserRepository.registerOAuthCoroutine(commonRequest: CommonRegisterOAuthRequest) =
    run {
        val request = with(commonRequest) {
            RegisterOAuthRequest(
                countryCode = countryCode,
                idToken = idToken,
                userId = userId,
                email = email,
                subId = subId,
                currency = currency,
                captcha = captcha,
                deviceId = deviceId,
            )
        }

        // Casts to AuthorizationDataSourceImpl to reach its executeRequest and api members; the
        // registerOAuth call runs inside executeRequest's block.
        val dataSource = authorizationDataSource as AuthorizationDataSourceImpl
        dataSource.executeRequest { dataSource.api.registerOAuth(request) }
    }
