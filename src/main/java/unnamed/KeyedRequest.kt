package unnamed

/**
 * The key is exposed through the base contract, while removeOnBack is only a constructor
 * parameter.
 */
class KeyedRequest(
    id: Int,
    override val key: Any,
    removeOnBack: Boolean,
) : KeyedBase(id)
