/*
 * Deserializes a collection by creating a builder from the subclass, reading each element index
 * the decoder reports into it, and then turning the builder into the result. Subclasses supply
 * builder creation, sizing, conversion, iteration and per-element reading.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.KSerializer

abstract class AbstractCollectionSerializer : KSerializer {
    fun TBw7jaGUlULyVhBj6bqo(decoder: Decoder): Any {
        val builder = builder()
        // Indices are offset by the builder's starting size, so new elements go after whatever it
        // already holds; with a fresh builder of size 0, decoded index 2 lands at position 2.
        val position = builderSize(builder)
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            while (true) {
                val index = decodeElementIndex(descriptor)
                // -1 means the decoder has no more elements.
                if (index == -1) break
                readElement(this, position + index, builder, checkIndex = true)
            }
            endStructure(descriptor)
        }
        return toResult(builder)
    }

    override fun deserialize(decoder: Decoder): Any = TBw7jaGUlULyVhBj6bqo(decoder)

    abstract fun builder(): Any
    abstract fun builderSize(builder: Any): Int
    abstract fun toResult(builder: Any): Any
    abstract fun toBuilder(collection: Any): Any
    abstract fun collectionSize(collection: Any): Int
    abstract fun collectionIterator(collection: Any): Iterator<*>
    abstract fun readElement(
        decoder: ValueReader,
        index: Int,
        builder: Any,
        checkIndex: Boolean,
    )
}
