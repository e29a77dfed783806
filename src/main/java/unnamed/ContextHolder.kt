package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.api.core.backend.repositories.app_data.models.CommonConfig

/**
 * Holds a context for the components built from it. The app graph builds it over the app's context
 * (ServiceFactory 1) as the assets list's crypto switch (ScopeKey 7's CryptoEnablementProvider):
 * crypto is offered when the app config enables it for the device's store, Huawei's
 * (crypto_enable_huawei) on a device with Huawei's mobile services and without Google's, else
 * Google's (crypto_enable).
 */
open class ContextHolder(@JvmField val context: Context) : CryptoEnablementProvider {

    override fun isCryptoEnabled(config: CommonConfig?): Boolean {
        if (config == null) return false
        val huaweiOnly = !isInstalled(GOOGLE_SERVICES) && isInstalled(HUAWEI_SERVICES)
        return if (huaweiOnly) config.isCryptoEnabledHuawei else config.isCryptoEnabledGoogle
    }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private companion object {
        const val GOOGLE_SERVICES = "com.google.android.gms"
        const val HUAWEI_SERVICES = "com.huawei.hwid"
    }
}
