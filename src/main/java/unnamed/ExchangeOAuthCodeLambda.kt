/*
 * Turns a server auth code into a common token by posting it through the repository's user API and
 * converting the reply.
 */
package unnamed

import com.api.core.backend.repositories.user.models.requests.CommonExchangeOAuthCodeRequest
import com.welmefen.core.backend.modelsRequest.ExchangeOAuthCodeRequestImpl

public suspend fun UserRepositoryImpl.exchangeOAuthCode(commonExchangeOAuthCodeRequest: CommonExchangeOAuthCodeRequest): CommonToken {
    val exchangeOAuthCodeRequestImpl: ExchangeOAuthCodeRequestImpl = ExchangeOAuthCodeRequestImpl(commonExchangeOAuthCodeRequest.serverAuthCode)
    // The endpoint sits on an auth subdomain of the configured host.
    val url: String = "https://auth.${this.config.host}/api/v1.0/oauth/google/exchange"
    return this.userApi.exchangeOAuthCode(url, exchangeOAuthCodeRequestImpl).toCommonToken()
}
