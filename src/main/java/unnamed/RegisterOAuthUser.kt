/*
 * Registers an OAuth user by sending the request's ID token and country code to the users register
 * endpoint on the provider's domain; a null country code is sent as 0.
 */
package unnamed

import com.api.core.backend.repositories.user.models.requests.RegisterOAuthRequest
import com.welmefen.core.backend.modelsRequest.RegisterOAuthRequestImpl

suspend fun registerOAuthUser(
    appContext: AppContext,
    registerRequest: RegisterOAuthRequest
): Any? {
    return appContext.userApiService.registerOAuth(
        CommonUtils.concatThree(
            "https://api.",
            appContext.domainProvider.getDomain(),
            "/v3/users/register"
        ),
        RegisterOAuthRequestImpl(
            registerRequest.idToken,
            registerRequest.countryCode ?: 0
        )
    )
}
