/*
 * Builds a two-factor login request from the common request's token, code, email and password, and
 * sends it through the user API service to the verify endpoint on the auth host.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.repositories.user.models.requests.LoginDuoAuthRequest

suspend fun duoAuthLoginCoroutine(container: AppContext, commonRequest: CommonDuoAuthLoginRequest): Any? {
    val request: LoginDuoAuthRequest = LoginDuoAuthRequest(token = commonRequest.token, code = commonRequest.code, email = commonRequest.email, password = commonRequest.password)
    // The domain is read from the provider on every call, so a domain change applies to the next
    // login.
    val host: String = "https://auth." + container.domainProvider.getDomain() + "/api/v2/verify/2fa"

    return container.userApiService.loginWithDuoAuth(
        request,
        fullPath = host,
    )
}
