package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest

/**
 * The app's data from the trading servers that does not belong to a user: the config, the
 * translations, the captcha destinations and the VPN instruction.
 */
interface AppRepository {
    /** Loads the app config for [request]. */
    suspend fun fetchConfig(request: CommonConfigRequest): CommonResult<CommonConfig>

    /** Loads the app config for the language [languageCode]. */
    suspend fun getConfig(languageCode: String): CommonResult<*>

    /** Loads the translations of the given kind (e.g. 2 for the languages list). */
    suspend fun getTranslation(kind: Int): CommonResult<*>

    /** Loads the actions that need a captcha first. */
    suspend fun getCaptchaDestinations(): CommonResult<*>

    /** Loads the instruction for installing a VPN where the platform is blocked. */
    suspend fun fetchVpn(): CommonResult<*>
}
