package unnamed

/**
 * Iterates the bytes of a UByteCollection's storage as unsigned bytes, in order.
 */
class UByteCollectionIterator(private val array: ByteArray) : Iterator<UByte> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): UByte =
        if (index < array.size) array[index++].toUByte() else throw NoSuchElementException(index.toString())
}
