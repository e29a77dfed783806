package unnamed

/**
 * Holds a map snapshot in a volatile reference and reads values from it.
 */
class AttributeHolder {
    /**
     * Volatile so a reader on any thread sees the latest snapshot reference.
     */
    @Volatile
    private var current: Any = emptyMap<Any?, Any?>()

    /**
     * Throws ClassCastException if the current value is not a Map; absent keys give null.
     */
    fun lookup(key: Any): Any? = (current as Map<*, *>)[key]
}
