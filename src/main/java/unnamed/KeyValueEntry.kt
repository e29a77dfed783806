/*
 * Map entry holding a fixed key and value, printed as MapEntry(key=…, value=…).
 */
package unnamed

data class KeyValueEntry<K, V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V> {

    override fun toString(): String =
        "MapEntry(key=$key, value=$value)"
}
