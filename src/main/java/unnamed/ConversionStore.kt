package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import com.api.core.backend.repositories.app_data.models.CommonCountriesLocalized
import com.api.core.backend.repositories.app_data.models.CommonVPN
import retrofit2.Response

/**
 * Calls not overridden here are forwarded directly to safeRequestsApi by delegation.
 */
abstract class ConversionStore(
    val appDataSource: SafeRequestsDelegate,
    val safeRequestsApi: RequestApi
) : AppRepository,
    RequestApi by safeRequestsApi {

    /** [safeRequestsApi] under the name the time sync and language change read it by. */
    val safeRequests: RequestApi get() = safeRequestsApi

    // On success the request's own result is not used; an empty successful response is returned instead
    override suspend fun changeLanguage(languageCode: String): CommonResult<Response<Unit>> {
        val result = executeSafely {
            appDataSource.changeLanguage(languageCode)
        }
        // An error from executeSafely is passed on to callers; a success is reported as an
        // empty response.
        if (result is ResultError) return result
        return ResultOk(Response.success<Unit>(null))
    }

    override suspend fun getVpn(): CommonResult<CommonVPN> = executeSafely {
        appDataSource.getVPN()
    }.let { result ->
        when (result) {
            is ResultError -> result
            is ResultOk -> result.result.result?.let {
                ResultOk(it)
            } ?: ResultError(CommonError.OtherError())
        }
    }

    override suspend fun getCountries(countryCode: String): CommonResult<CommonCountriesLocalized> =
        executeSafely {
            appDataSource.getCountries(countryCode)
        }.let { result ->
            when (result) {
                is ResultError -> result
                is ResultOk -> {
                    // A null payload or a null conversion result both fall through to OtherError.
                    val countries = result.result.result?.toCommonCountriesLocalized()
                    if (countries != null) {
                        ResultOk(countries)
                    } else {
                        ResultError(CommonError.OtherError())
                    }
                }
            }
        }

    /**
     * The app data the start-up sync (AppDataActivationHandler) stores: the server's time, asked
     * once. This repository's reading: the first commit gives the call no body, and the store's
     * only HTTP-fed value no other loader fills is the server time.
     */
    fun load(): kotlinx.coroutines.flow.Flow<CommonResult<Long>> = kotlinx.coroutines.flow.flow { emit(getServerTime()) }

    override suspend fun getServerTime(): CommonResult<Long> = executeSafely {
        appDataSource.getTimestamp()
    }.let { result ->
        when (result) {
            is ResultError -> result
            is ResultOk -> {
                // Only the timestamp field is kept; a missing body or missing timestamp yields
                // OtherError rather than a zero time.
                val timeStamp = result.result.result?.timestamp
                if (timeStamp != null) {
                    ResultOk(timeStamp)
                } else {
                    ResultError(CommonError.OtherError())
                }
            }
        }
    }

    /** The last config request sent (getConfig(languageCode) sends it again in another language). */
    @Volatile
    private var lastConfigRequest: CommonConfigRequest? = null

    override suspend fun getConfig(languageCode: String): CommonResult<CommonConfig> {
        val last = lastConfigRequest ?: return ResultError(CommonError.OtherError())
        return getConfig(
            CommonConfigRequest(
                last.packageName, last.appVersion, last.phoneBrand, last.phoneModel,
                last.localeCountryCode, languageCode, last.isVpnActivate, last.isRooted, last.isWifi,
                last.simOperatorName, last.simCountryIso, last.networkCountryIso, last.androidId,
                last.advertisingId,
            )
        )
    }

    override suspend fun getConfig(request: CommonConfigRequest): CommonResult<CommonConfig> =
        executeWithRetry {
            lastConfigRequest = request
            appDataSource.getConfigCommon(request)
        }.let { result ->
            when (result) {
                is ResultError -> result
                is ResultOk -> {
                    val config = result.result.result
                    if (config != null) {
                        ResultOk(config)
                    } else {
                        ResultError(CommonError.OtherError())
                    }
                }
            }
        }

    /**
     * No safe wrapper here: a failure from getCurrentTime propagates to the caller instead of
     * becoming a ResultError.
     */
    override suspend fun getTimeSync(): TimeSyncResultOk = TimeSyncResultOk(
        appDataSource.getCurrentTime()
    )
}
