package unnamed

import com.api.core.backend.domain.models.requestModels.ConfigRequest
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.responseModels.CountriesLocalizedResponse
import com.api.core.backend.domain.models.responseModels.TimestampResponse
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import com.api.core.backend.repositories.app_data.models.CommonVPN

/**
 * Every RequestApi call not overridden by a subclass is forwarded to safeRequestsApi.
 * Subclasses make the app-data calls ConversionStore (AppDataRepository) turns into results.
 */
abstract class SafeRequestsDelegate(
    val ourSideHttpService: OurSideHttpService,
    val contextHelper: NetworkVersionDependencies,
    val safeRequestsApi: RequestApi
) : RequestApi by safeRequestsApi {

    /** Tells the server the user's language. */
    abstract suspend fun changeLanguage(languageCode: String): CommonResult<Unit>

    /** The instruction for installing a VPN where the platform is blocked. */
    abstract suspend fun getVPN(): CommonResult<HttpResult<CommonVPN>>

    /** The countries, named in the language of [countryCode]. */
    abstract suspend fun getCountries(countryCode: String): CommonResult<CountriesLocalizedResponse>

    /** The server's time. */
    abstract suspend fun getTimestamp(): CommonResult<TimestampResponse>

    /** The app config for [request]. */
    abstract suspend fun getConfigCommon(request: CommonConfigRequest): CommonResult<HttpResult<CommonConfig>>

    /** The server's time in epoch milliseconds, for syncing the app clock; throws when it fails. */
    abstract suspend fun getCurrentTime(): Long
}

/** The payload of an our-side HTTP reply, null when the reply carried none. */
class HttpResult<out T>(val result: T?)

/** The server time (epoch milliseconds) a time sync got. */
data class TimeSyncResultOk(val time: Long)

/**
 * The app-data calls the program makes, over the our-side HTTP API (BackendApi): the config, the
 * VPN instruction, the countries and the server time. Each call's failure propagates to
 * ConversionStore's request helpers, which turn it into an error result.
 */
class AppHttpDataSource(
    ourSideHttpService: OurSideHttpService,
    contextHelper: NetworkVersionDependencies,
    safeRequestsApi: RequestApi
) : SafeRequestsDelegate(ourSideHttpService, contextHelper, safeRequestsApi) {

    /** The language goes with every HTTP call (the `lang` cookie), so there is nothing to send. */
    override suspend fun changeLanguage(languageCode: String): CommonResult<Unit> = ResultOk(Unit)

    override suspend fun getVPN(): CommonResult<HttpResult<CommonVPN>> =
        ResultOk(HttpResult(ourSideHttpService.getVpn().toCommonVPN()))

    override suspend fun getCountries(countryCode: String): CommonResult<CountriesLocalizedResponse> =
        ResultOk(ourSideHttpService.getLocalizedCountries(countryCode))

    override suspend fun getTimestamp(): CommonResult<TimestampResponse> =
        ResultOk(ourSideHttpService.getTimestamp())

    override suspend fun getConfigCommon(request: CommonConfigRequest): CommonResult<HttpResult<CommonConfig>> =
        ResultOk(
            HttpResult(
                ourSideHttpService.getConfig(
                    ConfigRequest(
                        request.packageName, request.appVersion, request.localeLanguageCode,
                        request.isVpnActivate, request.isRooted, request.simOperatorName,
                        request.simCountryIso, request.networkCountryIso, request.androidId,
                        request.advertisingId
                    )
                ).toCommonConfig()
            )
        )

    override suspend fun getCurrentTime(): Long =
        ourSideHttpService.getTimestamp().result?.timestamp
            ?: throw IllegalStateException("The server sent no timestamp")
}
