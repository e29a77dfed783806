package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import com.api.core.backend.repositories.app_data.models.CommonCountriesLocalized
import com.api.core.backend.repositories.app_data.models.CommonVPN
import retrofit2.Response

/**
 * The app's data from the trading servers that does not belong to a user: the config, the
 * language, the countries, the VPN instruction and the server time (implemented by
 * ConversionStore / AppDataRepository).
 */
interface AppRepository {
    /** Loads the app config for [request]. */
    suspend fun getConfig(request: CommonConfigRequest): CommonResult<CommonConfig>

    /**
     * Loads the app config again in the language [languageCode] (LanguageConfigLoader, after the user
     * picked a language): the last config request, its language replaced; an error when no
     * config was asked for yet.
     */
    suspend fun getConfig(languageCode: String): CommonResult<CommonConfig>

    /** Tells the server the user's language. */
    suspend fun changeLanguage(languageCode: String): CommonResult<Response<Unit>>

    /** Loads the instruction for installing a VPN where the platform is blocked. */
    suspend fun getVpn(): CommonResult<CommonVPN>

    /** Loads the countries, named in the language of [countryCode]. */
    suspend fun getCountries(countryCode: String): CommonResult<CommonCountriesLocalized>

    /** The server's time, in epoch milliseconds. */
    suspend fun getServerTime(): CommonResult<Long>

    /** The server's time for syncing the app clock (a TimeSyncResultOk). */
    suspend fun getTimeSync(): Any

    suspend fun fetchConfig(request: CommonConfigRequest): CommonResult<CommonConfig> = getConfig(request)

    suspend fun fetchVpn(): CommonResult<CommonVPN> = getVpn()

    /**
     * The languages the app's texts are translated into, named by their [codeLength]-letter ISO
     * codes (the language screen asks for 2). No server request lists them: they are the app's
     * own languages ([SupportedEventsProvider]).
     */
    suspend fun getTranslation(codeLength: Int): List<LanguageModel> {
        require(codeLength == 2) { "Languages are named by two-letter codes, not $codeLength" }
        return SupportedEventsProvider().languages
    }
}
