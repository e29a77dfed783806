/*
 * Looks up values by descriptor and then by key, returning null when either is absent.
 */
package unnamed

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Values stored per descriptor and key.
 */
class ValueRegistry(
    val entries: Map<ValueDescriptor, Map<ValueKey, Any>>
) {
    /**
     * Copies the builder's outer map, so later builder changes don't reach this registry.
     */
    constructor(builder: ValueRegistryBuilder) : this(Collections.unmodifiableMap(HashMap(builder.entries)))
    constructor() : this(ConcurrentHashMap(16))

    fun get(descriptor: ValueDescriptor, key: ValueKey): Any? = entries[descriptor]?.get(key)

}
