/*
 * Picks a device identifier in order: the advertising ID, an app set ID, then the Android ID.
 */
package unnamed

import com.huawei.hms.ads.identifier.AdvertisingIdClient

suspend fun resolveDeviceId(source: DeviceIdentifierProvider): String {
    val advertisingId = runCatching {
        try {
            source.getAdvertisingId()
        } catch (e: Exception) {
            // The HMS client is asked only when the provider's lookup throws; a null from the
            // provider goes straight to the zero check.
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(source.context)?.id
            } catch (e: Exception) {
                null
            }
        }
    }.getOrNull()

    // An identifier whose digits are all zero counts as missing.
    val validAdvertisingId = advertisingId?.takeIf { id ->
        !id.filter { it.isDigit() }.all { it == '0' }
    }

    // If fetchAppSetId returns null, the Android ID decides.
    return validAdvertisingId
        ?: source.fetchAppSetId()
        ?: source.getAndroidId()
}
