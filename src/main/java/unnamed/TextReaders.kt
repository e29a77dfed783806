package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factories of the language cookie and the trading socket's message
 * adapters: each get() builds a new one ([LanguageCookieManager]; [MessageAdapterFactoryProvider],
 * which the socket client, ScopeKey 9, takes).
 */
object TextReaders {

    /** The web pages' language cookie ([LanguageCookieManager]); the header interceptor (ModuleFactory 29) takes it. */
    @JvmField
    val READER: Provider<LanguageCookieManager> = Provider { LanguageCookieManager() }

    @JvmField
    val READER_BINDING: Provider<MessageAdapterFactoryProvider> = Provider { MessageAdapterFactoryProvider() }
}
