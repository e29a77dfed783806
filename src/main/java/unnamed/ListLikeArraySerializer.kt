/*
 * Serializes typed arrays through the collection serializer machinery, collecting elements into an
 * ArrayList while decoding and converting that list to a correctly typed array at the end.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class ListLikeArraySerializer<T : Any, ArrayE : Array<T>>(
    val kClass: KClass<T>,
    eSerializer: KSerializer<T>
) : CollectionSerializer<T, ArrayE, ArrayList<T>>(eSerializer) {

    override val descriptor: SerialDescriptor = ArrayClassDescriptor(eSerializer.descriptor, 0)
    override fun ArrayE.collectionSize(): Int = size
    override fun ArrayE.collectionIterator(): Iterator<T> = iterator()
    override fun ArrayE.toBuilder(): ArrayList<T> = ArrayList(asList())
    override fun ArrayList<T>.builderSize(): Int = size

    override fun builder() = ArrayList<T>()
    override fun ArrayList<T>.insert(index: Int, element: T) {
        add(index, element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun ArrayList<T>.toResult(): ArrayE {
        // Array.newInstance with kClass.java creates a runtime array of the element type, so the
        // cast to ArrayE holds; for example, three Strings yield a String[3].
        return toArray(java.lang.reflect.Array.newInstance(kClass.java, size) as Array<T>) as ArrayE
    }

}
