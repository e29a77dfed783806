package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factories of the trading socket's message adapters: each get() builds
 * a new [MessageAdapterFactoryProvider]; the socket client (ScopeKey 9) takes it.
 */
object TextReaders {

    @JvmField
    val READER_BINDING: Provider<MessageAdapterFactoryProvider> = Provider { MessageAdapterFactoryProvider() }
}
