package unnamed

/**
 * Collects the providers of a class-keyed binding map (DependencyActivity's view-model providers):
 * [entries] keeps them in the order they are put, sized for the number the graph binds.
 */
class ProviderMapBuilder(expectedSize: Int) {
    val entries: MutableMap<Class<*>, Any?> = LinkedHashMap(capacity(expectedSize))

    private companion object {
        /** A capacity that holds [expectedSize] entries without rehashing (at the default load factor). */
        fun capacity(expectedSize: Int): Int =
            if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
    }
}
