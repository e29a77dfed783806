package unnamed

/**
 * Providers are kept as given; handlers start empty and keep insertion order.
 */
abstract class ProviderRegistry(val providers: Map<*, *>) {
    init {
        // Allocated and discarded; the result is never stored
        LinkedHashMap<Any, Any>()
    }

    val handlers: LinkedHashMap<Any, Any> = linkedMapOf()

    abstract fun dispatch(partsType: PartsType);
}
