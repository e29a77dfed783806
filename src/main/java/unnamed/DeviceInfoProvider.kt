/*
 * Gathers device, locale, network and identifier details into a single CommonConfigRequest.
 * buildConfigRequest reads the app version and IDs from the injected providers and everything else
 * from Build, Settings.Secure, ConnectivityManager and TelephonyManager. It keeps no state between
 * calls, so each call reads every value afresh. The raw ANDROID_ID it reads feeds only the
 * emulator check, while the request's androidId comes from subIdProvider.
 */
package unnamed

import android.content.Context
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import java.io.File

class DeviceInfoProvider (
    val context: Context,
    val subIdProvider: SubIdProvider,
    val connectionStatusProvider: ConnectionStatusProvider,
    val applicationVersionProvider: ApplicationVersionProvider
) {
    /**
     * Looked up on every access instead of cached; checkNotNull throws IllegalStateException with
     * this message if the service is unavailable, which aborts buildConfigRequest.
     */
    val telephonyManager: TelephonyManager
        get() = checkNotNull(ContextCompat.getSystemService(context, TelephonyManager::class.java)) {
            "The class is not a supported system service."
        }

    suspend fun buildConfigRequest(): CommonConfigRequest {
        val packageName = context.packageName
        val appVersion = applicationVersionProvider.getVersion()
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // toString on a null Locale gives the text "null", so neither locale field is ever null.
        val region = DelayUtils.currentLocale()?.country.toString()
        val language = DelayUtils.currentLocale()?.language.toString()
        val cm = connectionStatusProvider.connectivityManager
        // Below API 26, a VPN transport on any network counts; from API 26 the provider's vpnState
        // value is used as is.
        val vpn =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                cm.allNetworks.any { network ->
                    cm.getNetworkCapabilities(network)?.hasTransport(TRANSPORT_VPN) == true
                }
            else
                connectionStatusProvider.vpnState.value

        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )


        // A missing ANDROID_ID also counts as an emulator.
        val isEmulator = Build.PRODUCT == "sdk"
                || Build.PRODUCT == "google_sdk"
                || androidId == null

        // Emulators skip the test-keys and /system/xbin/su checks, but a Superuser.apk file marks
        // any device as rooted.
        val rooted = (!isEmulator && Build.TAGS?.contains("test-keys") == true)
                || File("/system/app/Superuser.apk").exists()
                || (!isEmulator && File("/system/xbin/su").exists())

        // Below API 26, Wi-Fi on any known network gives true; from API 26 only the active network
        // is checked, and no active network gives false.
        val wifiState = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            cm.allNetworks.any { network ->
                cm.getNetworkCapabilities(network)?.hasTransport(TRANSPORT_WIFI) == true
            }
        else
            cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(TRANSPORT_WIFI) == true

        val mobileOperator = telephonyManager.networkOperatorName
        val simCountry = telephonyManager.simCountryIso
        val networkCountry = telephonyManager.networkCountryIso

        // This provider value, not the ANDROID_ID read above, is what the request sends as
        // androidId.
        val androidId2 = subIdProvider.getAndroidId()
        val subId = subIdProvider.getAppSetId()

        return CommonConfigRequest(
            packageName = packageName,
            appVersion = appVersion,
            phoneBrand = manufacturer,
            phoneModel = model,
            localeCountryCode = region,
            localeLanguageCode = language,
            isVpnActivate = vpn,
            isRooted = rooted,
            isWifi = wifiState,
            simOperatorName = mobileOperator,
            simCountryIso = simCountry,
            networkCountryIso = networkCountry,
            androidId = androidId2,
            advertisingId = subId.orEmpty()
        )
    }
}
