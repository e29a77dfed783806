/*
 * Writes a map as one flat structure of alternating key and value elements, and reads it back one
 * entry at a time. serialize walks the entries through collectionIterator. readElement casts the
 * builder to a mutable map and passes it to readMapEntry, which decodes the key at startIndex and
 * its value at the next index.
 */
package unnamed

import kotlinx.serialization.KSerializer

internal sealed class AbstractMapSerializer<K, V, M>(
    protected val keySerializer: KSerializer<K>,
    protected val valueSerializer: KSerializer<V>
) : AbstractCollectionSerializer<Map.Entry<K, V>, M, Map.Entry<K, V>>() {

    protected final fun readMapEntry(
        decoder: ValueReader,
        startIndex: Int,
        builder: MutableMap<Any?, Any?>,
        checkIndex: Boolean
    ) {
        val key = decoder.decodeSerializableElement(descriptor, startIndex, keySerializer, null)
        // With checkIndex, the decoder must report the value right after its key, so a key at
        // index 4 needs the value at index 5; without it, 5 is simply assumed.
        val size = if (checkIndex) {
            val index = decoder.decodeElementIndex(descriptor)
            require(index == startIndex + 1) {
              "Value must follow key in a map, index for key: $startIndex, returned index for value: $index"
            }
            index
        } else startIndex + 1
        // A value already stored under the key is handed to the decoder, except for NonMergingKind values
        val value = if (key in builder && valueSerializer.descriptor.kind !is NonMergingKind) {
            decoder.decodeSerializableElement(descriptor, size, valueSerializer, builder.getValueOrNull(key))
        } else {
            decoder.decodeSerializableElement(descriptor, size, valueSerializer, null)
        }
        // A repeated key replaces the entry stored under it earlier.
        builder[key] = value
    }

    override final fun serialize(encoder: ValueWriter, value: M) {
        collectionSize(value)
        val composite = encoder.beginStructure(descriptor)
        val iterator = collectionIterator(value)
        // Entry n uses index 2n for its key and 2n+1 for its value, so the second entry takes
        // indices 2 and 3.
        var index = 0
        // Keys and values take alternating element indices
        while (iterator.hasNext()) {
            val entry = iterator.next()
            composite.encodeSerializableElement(descriptor, index++, keySerializer, entry.key)
            composite.encodeSerializableElement(descriptor, index++, valueSerializer, entry.value)
        }
        composite.endStructure(descriptor)
    }

    override final fun readElement(
        decoder: ValueReader,
        startIndex: Int,
        builder: M & Any,
        checkIndex: Boolean
    ) {
        @Suppress("UNCHECKED_CAST")
        readMapEntry(decoder, startIndex, builder as MutableMap<Any?, Any?>, checkIndex)
    }
}
