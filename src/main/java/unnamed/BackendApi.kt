package unnamed

import com.api.core.backend.domain.models.requestModels.AddDealRequest
import com.api.core.backend.domain.models.requestModels.ConfigRequest
import com.api.core.backend.domain.models.responseModels.ConfigResponse
import com.api.core.backend.domain.models.responseModels.CountriesLocalizedResponse
import com.api.core.backend.domain.models.responseModels.CurrencyRatesResponse
import com.api.core.backend.domain.models.responseModels.DefaultResponse
import com.api.core.backend.domain.models.responseModels.GetVPNResponse
import com.api.core.backend.domain.models.responseModels.KnowledgeBaseValuesResponse
import com.api.core.backend.domain.models.responseModels.TimestampResponse
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsRequest
import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsResponse
import com.api.core.backend.repositories.trading.models.requests.AddRobotBetRequest
import com.api.core.backend.repositories.trading.models.requests.RobotBetsRequest
import com.api.core.backend.repositories.trading.models.responses.RobotBetsResponse
import com.api.core.backend.repositories.user.models.requests.AccountActivationRequest
import com.api.core.backend.repositories.user.models.requests.AddUserRequest
import com.api.core.backend.repositories.user.models.requests.ChangeChangeUserDataRequest
import com.api.core.backend.repositories.user.models.requests.GetUserDataRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.api.core.backend.repositories.user.models.responses.CommonShortUserResponse
import com.api.core.backend.repositories.user.models.responses.CommonTokenResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Paths start with "/", so Retrofit resolves them from the host root and ignores any path in the
 * base URL.
 */
interface BackendApi {

    @POST("/v2/deal")
    suspend fun addDeal(
        @Body request: AddDealRequest
    ): DefaultResponse

    @PUT("/v2/user")
    suspend fun getUserData(@Body request: GetUserDataRequest): CommonShortUserResponse

    @POST("/v2/user/activation")
    suspend fun activateAccount(
        @Body request: AccountActivationRequest
    ): DefaultResponse

    @POST("/v2/user")
    suspend fun addUser(@Body request: AddUserRequest): DefaultResponse

    @GET("/v2/timestamp")
    suspend fun getTimestamp(): TimestampResponse

    @GET("/v2/rates")
    suspend fun getCurrencyRates(): CurrencyRatesResponse

    /**
     * Same verb as addRobotBet, but the /filter sub-path returns bets instead of adding one.
     */
    @PUT("/v2/robot-deal/filter")
    suspend fun getRobotBets(@Body request: RobotBetsRequest): RobotBetsResponse

    /**
     * accountType goes out as the "type" query parameter, e.g. /v2/knowledge?type=<accountType>.
     */
    @GET("/v2/knowledge")
    suspend fun getKnowledgeBase(@Query("type") accountType: String): KnowledgeBaseValuesResponse

    @POST("/v2/user/edit")
    suspend fun editUser(@Body request: ChangeChangeUserDataRequest): DefaultResponse
    @PUT("/v2/robot-deal")
    suspend fun addRobotBet(@Body request: AddRobotBetRequest): DefaultResponse

    /**
     * A null body makes Retrofit throw before sending, so a request must be passed.
     */
    @PUT("/v2/")
    suspend fun getConfig(@Body commonConfigRequest: ConfigRequest?): ConfigResponse

    @POST("/v2/registration")
    suspend fun register(@Body request: RegisterRequest): CommonTokenResponse

    @GET("/v2/country/localized")
    suspend fun getLocalizedCountries(@Query("locale") locale: String): CountriesLocalizedResponse

    @PUT("/v2/vpn")
    suspend fun getVpn(): GetVPNResponse

    /**
     * The experiment's group for this device (the experiments' data source, ApiService): the
     * device's ids, its SIM country and the experiment's name in; a one-letter group out.
     */
    @POST("/v2/testing-features")
    suspend fun testingFeatures(@Body request: TestingFeaturesParamsRequest): TestingFeaturesParamsResponse

    /** A pushed coupon's code applied for the user (the coupon store, UserRepository.saveRequestsApi). */
    @POST("/v2/coupon")
    suspend fun applyCoupon(@Body request: CouponRequest): DefaultResponse
}

/** The coupon request's body: the coupon's code and our server's user id. */
class CouponRequest(
    @com.google.gson.annotations.SerializedName("code") val code: String,
    @com.google.gson.annotations.SerializedName("user_id") val userId: Long
)

/** The our-side HTTP API, under the names the data sources and RetrofitProvider use for it. */
typealias OurSideHttpService = BackendApi
typealias UserHttpService = BackendApi
typealias HeadersProvider = BackendApi

/** The backend's HTTP API under the name the app graph's services and the experiments' data source take it by (ApiServiceProvider, ComponentProvider). */
typealias ApiService = BackendApi
