package unnamed

/**
 * Collects the providers of a binding map (DependencyActivity's view-model providers, keyed by
 * class; AppComponent's push handlers, keyed by their experiment): [map] keeps them in the order
 * they are put, sized for the number the graph binds.
 */
class ProviderMapBuilder(expectedSize: Int) {
    @JvmField
    val map: LinkedHashMap<Any?, Any?> = LinkedHashMap(capacity(expectedSize))

    /** The map of a class-keyed binding. */
    @Suppress("UNCHECKED_CAST")
    val entries: MutableMap<Class<*>, Any?>
        get() = map as MutableMap<Class<*>, Any?>

    /** Puts [provider] under [key]; a key put again keeps its first place and takes the new provider. */
    fun put(key: Any?, provider: Any?): ProviderMapBuilder {
        map[key] = provider
        return this
    }

    private companion object {
        /** A capacity that holds [expectedSize] entries without rehashing (at the default load factor). */
        fun capacity(expectedSize: Int): Int =
            if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
    }
}
