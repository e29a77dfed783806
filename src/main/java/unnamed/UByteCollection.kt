package unnamed

@JvmInline
value class UByteCollection(val storage:ByteArray): Collection<UByte> {
	override operator fun contains(element: UByte): Boolean {
		// Compares signed bytes: 255u becomes -1, as stored.
		return storage.any { it == element.toByte() }
	}

	override fun containsAll(elements: Collection<UByte>): Boolean {
		// A non-UByte element, possible via unchecked casts, yields false rather than throwing.
		return (elements as Collection<*>).all { it is UByte && contains(it) }
	}

	override fun isEmpty(): Boolean {
		return storage.isEmpty()
	}

	/**
	 * Creates an iterator over the elements of the collection.
	 */
	override operator fun iterator(): Iterator<UByte> {
		return UByteCollectionIterator(storage)
	}

	/**
	 * Returns the size of the collection.
	 */
	override val size: Int get() = storage.size

	override fun toString(): String {
		return "UByteArray(storage=${storage.contentToString()})"
	}

}
