package unnamed

import com.api.core.backend.domain.models.requestModels.CommonConversionDataRequest
import com.api.core.backend.domain.models.responseModels.GetCurrencyResponse
import com.api.core.backend.repositories.user.models.common.CommonConversionDataResponse
import com.api.core.backend.repositories.user.models.common.CommonCountriesResponse
import com.api.core.backend.repositories.user.models.requests.DuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.requests.ForgotPasswordRequest
import com.api.core.backend.repositories.user.models.requests.LoginDuoAuthRequest
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.responses.CommonAvatarResponse
import com.api.core.backend.repositories.user.models.responses.CommonForgotResponse
import com.api.core.backend.repositories.user.models.responses.CommonLoginResponse
import com.welmefen.core.backend.modelsRequest.ExchangeOAuthCodeRequestImpl
import com.welmefen.core.backend.modelsRequest.LoginOAuthRequestImpl
import com.welmefen.core.backend.modelsRequest.RegisterOAuthRequestImpl
import com.welmefen.core.backend.modelsResponse.AccessTokenResponse
import retrofit2.http.Body as RequestPayload
import retrofit2.http.GET as GetEndpoint
import retrofit2.http.POST as PostEndpoint
import retrofit2.http.Url as DynamicUrl

/**
 * Every call takes its full URL as a DynamicUrl argument, so the caller decides the host and path
 * for each request.
 */
interface UserApiService {

    /**
     * Exchanging an OAuth code returns an AccessTokenResponse, not the login response used by the
     * other sign-in calls.
     */
    @PostEndpoint
    suspend fun exchangeOAuthCode(@DynamicUrl fullPath: String, @RequestPayload request: ExchangeOAuthCodeRequestImpl): AccessTokenResponse

    @PostEndpoint
    suspend fun registerOAuth(@DynamicUrl fullPath: String, @RequestPayload request: RegisterOAuthRequestImpl): CommonLoginResponse

    @PostEndpoint
    suspend fun loginOAuth(@DynamicUrl fullPath: String, @RequestPayload request: LoginOAuthRequestImpl): CommonLoginResponse

    @GetEndpoint
    suspend fun getAvatar(@DynamicUrl fullPath: String): CommonAvatarResponse

    @GetEndpoint
    suspend fun getCurrency(@DynamicUrl fullPath: String): GetCurrencyResponse

    @GetEndpoint
    suspend fun getCountries(@DynamicUrl fullPath: String): CommonCountriesResponse

    /**
     * From here on the payload comes first and the URL second, the reverse of the calls above;
     * positional callers must follow each signature.
     */
    @PostEndpoint
    suspend fun login(@RequestPayload request: LoginRequest, @DynamicUrl fullPath: String): CommonLoginResponse

    @PostEndpoint
    suspend fun loginWithDuoAuth(@RequestPayload request: LoginDuoAuthRequest, @DynamicUrl fullPath: String): CommonLoginResponse

    /**
     * Sending the SMS and sending its code share one request type and one response type and differ
     * only by the URL passed.
     */
    @PostEndpoint
    suspend fun sendDuoAuthSms(@RequestPayload request: DuoAuthSendSmsRequest, @DynamicUrl fullPath: String): CommonForgotResponse

    @PostEndpoint
    suspend fun sendDuoAuthSmsCode(@RequestPayload request: DuoAuthSendSmsRequest, @DynamicUrl fullPath: String): CommonForgotResponse

    @PostEndpoint
    suspend fun forgotPassword(@RequestPayload request: ForgotPasswordRequest, @DynamicUrl fullPath: String): CommonForgotResponse

    /**
     * The install's attribution (affiliate id, track and model) the platform holds for the
     * attribution SDK's dev key and device id (AppsFlyerConversionFetcher). The first commit gives
     * the request and response models but not the call: its path (AppContext.getCommonConversionData)
     * is invented.
     */
    @PostEndpoint
    suspend fun getCommonConversionData(@RequestPayload request: CommonConversionDataRequest, @DynamicUrl fullPath: String): CommonConversionDataResponse

}
