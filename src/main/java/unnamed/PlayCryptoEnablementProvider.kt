package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig

/**
 * The Google Play build's crypto switch: crypto is offered when the app config enables it for
 * Google (the config's crypto_enable; crypto_enable_huawei is the Huawei build's).
 */
class PlayCryptoEnablementProvider : CryptoEnablementProvider {
    override fun isCryptoEnabled(config: CommonConfig?): Boolean = config?.isCryptoEnabledGoogle == true
}
