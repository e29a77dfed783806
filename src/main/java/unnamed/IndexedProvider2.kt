/*
 * Creates one of two objects based on index. Index 0 only type-checks the provider's value as a
 * DebugLogger and returns a new NoOpLogger. Any other index returns the provider's MessageSender
 * after registering it with PreferenceKeys.
 */
package unnamed

import javax.inject.Provider

/**
 * Provider that creates one of two module bindings, selected by index.
 */
class IndexedProvider2(@JvmField val module: WidgetConfigHolder, @JvmField val provider: Provider<Any?>, @JvmField val index: Int) : Provider<Any?> {
    override fun get(): Any {
        return when (index) {
            0 -> {
                provider.get() as DebugLogger

                NoOpLogger()
            }
            else -> {
                val zll = provider.get() as MessageSender
                PreferenceKeys.register(zll)
                zll
            }
        }
    }
}
