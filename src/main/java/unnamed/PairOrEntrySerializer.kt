/*
 * Serializes key-value elements as either a kotlin.Pair class or a Map.Entry map, with the
 * descriptor chosen from kind.
 */
package unnamed

class PairOrEntrySerializer<K, V>(
    keySerializer: ElementSerializer<K>,
    valueSerializer: ElementSerializer<V>,
    val kind: Int
) : MapSerializerBase<K, V, Map.Entry<K, V>>(keySerializer, valueSerializer) {
    // kind 1 describes a pair, any other kind a map entry
    override val descriptor = if (kind != 1) {
        // The descriptor is fixed at construction, and both branches list the key descriptor
        // before the value descriptor.
        buildDescriptor("kotlin.collections.Map.Entry", MapKind) {
            entities(keySerializer.descriptor, valueSerializer.descriptor)
        }
    } else {
        buildClassDescriptor("kotlin.Pair") {
            entities(keySerializer.descriptor, valueSerializer.descriptor)
        }
    }
}
