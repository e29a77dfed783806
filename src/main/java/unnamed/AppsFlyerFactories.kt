package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factories of the attribution parts (AppComponent's defaultReaderProvider
 * and socketEvents, the conversion fetcher's inputs, SwitchingProvider 8; the first commit names
 * these holders TextReaders.DEFAULT_READER and SocketEvent.EVENTS, which here are other classes):
 * each get() builds a new one; the graph scopes them, so the app has one of each.
 */
object AppsFlyerFactories {

    @JvmField
    val DEVICE_ID: Provider<DeviceIdProvider> = Provider { DeviceIdProvider() }

    @JvmField
    val CONVERSION_DATA: Provider<ConversionDataProvider> = Provider { ConversionDataProvider() }
}
