package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The attribution SDK's device id (AppsFlyerConversionFetcher sends it, less its first two
 * characters, with the conversion-data request): null until the SDK reports it.
 */
class DeviceIdProvider {

    val deviceId: MutableStateFlow<String?> = MutableStateFlow(null)
}
