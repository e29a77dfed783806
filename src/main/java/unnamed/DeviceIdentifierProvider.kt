/*
 * Supplies three device identifiers: the Android ID from secure settings, the advertising ID
 * through reflection, and the app set ID. Construction launches one app set ID fetch on AppScope,
 * and its result is discarded.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class DeviceIdentifierProvider(
    val context: Context,
    private val applicationVersionProvider: ApplicationVersionProvider,
) : SubIdProvider {

    init {
        AppScope.launch { getAppSetId() }
    }

    /**
     * Any failure, including one from the awaited task, yields null.
     */
    internal suspend fun fetchAppSetId(): String? {
        return runCatching {
            val client = AppSet.getClient(context)
            client.appSetIdInfo.await().id
        }.getOrNull()
    }

    override fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Calls the static getAdvertisingIdInfo with a null receiver, then getId on the returned
     * object.
     */
    override fun getAdvertisingId(): String? {
        val adInfo =
            AdvertisingIdClient::class.java.getMethod("getAdvertisingIdInfo", Context::class.java)
                .invoke(null, context)
        return adInfo::class.java.getMethod("getId").invoke(adInfo) as String?
    }

    override suspend fun getAppSetId(): String? {
        return withContext(Dispatchers.IO) {
            fetchAppSetId()
        }
    }
}
