/*
 * Checks whether the package named in the config is installed by asking the package manager; a
 * NameNotFoundException counts as not installed.
 */
package unnamed

import android.content.pm.PackageManager

import com.api.core.backend.repositories.app_data.models.CommonConfig

import kotlinx.coroutines.flow.first

class AppInstallChecker(
    val packageManager: PackageManager,
    val appData: TokenUseCoordinator
) {
    suspend fun fetchConfigValue(): String {
        // Takes only the first value stateA yields, suspending until one arrives.
        val config = appData.stateA.first() as CommonConfig

        // A null name throws instead of returning false.
        return config.targetPackageName()!!
    }

    /** The check as its users run it: whether the config's platform is installed. */
    suspend operator fun invoke(): Boolean = isPackageInstalled()

    suspend fun isPackageInstalled(): Boolean {
        return try {
            packageManager.getPackageInfoCompat(fetchConfigValue())
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
