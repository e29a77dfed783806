package unnamed

/**
 * The key is exposed as the base contract's value, while removeOnBack is only a constructor
 * parameter.
 */
class KeyedRequest(
    id: Int,
    private val key: Any,
    removeOnBack: Boolean,
) : KeyedBase(id) {
    override fun getValue(): Any = key
}
