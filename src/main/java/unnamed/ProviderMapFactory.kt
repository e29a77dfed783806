package unnamed

import javax.inject.Provider

/**
 * A map binding of providers (AppComponent's push handlers by their experiment, which
 * TriggerTagHandler picks from): get() gives each key's provider, in the order they were put, and
 * builds none of them.
 */
class ProviderMapFactory(providers: Map<Any?, Any?>) : Provider<Map<Any?, Any?>> {

    private val providers: Map<Any?, Any?> = java.util.Collections.unmodifiableMap(LinkedHashMap(providers))

    override fun get(): Map<Any?, Any?> = providers

    companion object {
        /** Collects the entries of a map binding that expects [expectedSize] of them. */
        @JvmStatic
        fun builder(expectedSize: Int): ProviderMapBuilder = ProviderMapBuilder(expectedSize)
    }
}
