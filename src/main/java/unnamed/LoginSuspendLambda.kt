/*
 * Maps a common login request onto LoginRequest, passing its token as captchaId, and posts it to
 * the v2 login path on the auth subdomain.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonLoginRequest
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.responses.CommonLoginResponse

suspend fun AppContext.loginWithCommon(params: CommonLoginRequest): CommonLoginResponse {
    val request = LoginRequest(
        login = params.login,
        password = params.password,
        captchaId = params.token
    )
    // The domain is read on every call, so a domain change applies to the next login.
    return userApiService.login(request, "https://auth.${domainProvider.getDomain()}/api/v2/login")
}
