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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Every call takes its full URL as a Url argument, so the caller decides the host and path
 * for each request.
 */
interface UserApiService {

    /**
     * Exchanging an OAuth code returns an AccessTokenResponse, not the login response used by the
     * other sign-in calls.
     */
    @POST
    suspend fun exchangeOAuthCode(@Url fullPath: String, @Body request: ExchangeOAuthCodeRequestImpl): AccessTokenResponse

    @POST
    suspend fun registerOAuth(@Url fullPath: String, @Body request: RegisterOAuthRequestImpl): CommonLoginResponse

    @POST
    suspend fun loginOAuth(@Url fullPath: String, @Body request: LoginOAuthRequestImpl): CommonLoginResponse

    @GET
    suspend fun getAvatar(@Url fullPath: String): CommonAvatarResponse

    @GET
    suspend fun getCurrency(@Url fullPath: String): GetCurrencyResponse

    @GET
    suspend fun getCountries(@Url fullPath: String): CommonCountriesResponse

    /**
     * From here on the payload comes first and the URL second, the reverse of the calls above;
     * positional callers must follow each signature.
     */
    @POST
    suspend fun login(@Body request: LoginRequest, @Url fullPath: String): CommonLoginResponse

    @POST
    suspend fun loginWithDuoAuth(@Body request: LoginDuoAuthRequest, @Url fullPath: String): CommonLoginResponse

    /**
     * Sending the SMS and sending its code share one request type and one response type and differ
     * only by the URL passed.
     */
    @POST
    suspend fun sendDuoAuthSms(@Body request: DuoAuthSendSmsRequest, @Url fullPath: String): CommonForgotResponse

    @POST
    suspend fun sendDuoAuthSmsCode(@Body request: DuoAuthSendSmsRequest, @Url fullPath: String): CommonForgotResponse

    @POST
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest, @Url fullPath: String): CommonForgotResponse

    /**
     * The install's attribution (affiliate id, track and model) the platform holds for the
     * attribution SDK's dev key and device id (AppsFlyerConversionFetcher). The first commit gives
     * the request and response models but not the call: its path (AppContext.getCommonConversionData)
     * is invented.
     */
    @POST
    suspend fun getCommonConversionData(@Body request: CommonConversionDataRequest, @Url fullPath: String): CommonConversionDataResponse

}
