/*
 * Adds an OAuth login to UserRepository2 that copies token, user id and captcha into a backend
 * LoginOAuthRequest and returns the data source's reply.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonLoginOAuthRequest
import com.api.core.backend.repositories.user.models.requests.LoginOAuthRequest

suspend fun UserRepository2.loginOAuth(data: CommonLoginOAuthRequest): LoginOAuthResponse2 {
    val request = LoginOAuthRequest(
        token = data.token,
        userId = data.userId,
        captchaResponse = data.captcha
    )

    // The response comes back unchanged, with no mapping or error handling here.
    return authorizationDataSource.loginOAuth(request)
}
