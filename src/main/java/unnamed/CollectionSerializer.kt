/*
 * Serializes a collection through a single element serializer. Decoding reads one element at its
 * index and hands it to the subclass's insertElement for placement in a builder. Encoding begins a
 * collection of the reported size, writes elements in iterator order and then closes the
 * structure.
 */
package unnamed

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

public abstract class CollectionSerializer<Element : Any?, Collection : Any?, Builder>(
    private val elementSerializer: KSerializer<Element>
) : AbstractCollectionSerializer<Element, Collection, Builder>() {

    abstract fun insertElement(index: Int, builder: Builder, element: Element)

    override fun readElement(
        decoder: ValueReader,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    ) {
        insertElement(
            index,
            builder,
            decoder.decodeSerializableElement(
                descriptor,
                index,
                elementSerializer,
                null
            )
        )
    }

    override fun writeContent(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val collection = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        // Exactly size elements are taken from the iterator, so collectionSize must match what
        // collectionIterator yields. If the size is 0, no elements are written.
        repeat(size) {
            collection.encodeSerializableElement(
                descriptor,
                it,
                elementSerializer,
                iterator.next()
            )
        }
        // This closes the structure opened by beginCollection and must follow the last element.
        collection.endStructure(descriptor)
    }
}
