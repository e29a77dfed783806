/*
 * Lookup table that answers queries directly from a fixed map, and is empty exactly when that map
 * is.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class MapBackedLookup(
    val map: Map<TypeConstructor, LookupEntry>,
    override val enabled: Boolean
) : LookupTable() {

    /**
     * Keys missing from the map return null.
     */
    override fun get(key: TypeConstructor): LookupEntry? {
        return map[key]
    }

    override val isEmpty: Boolean
        get() {
            return map.isEmpty()
        }
}
