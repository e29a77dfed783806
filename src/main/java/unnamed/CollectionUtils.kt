package unnamed

/** Collection helpers the header, reflection and trading code call from Kotlin and Java. */
object CollectionUtils {

    /** A new list with the elements. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()

    /** A new list with the elements. */
    @JvmStatic
    fun <T> toList(vararg elements: T): List<T> = elements.toList()

    /** A list copy of the items, taken now, so later changes to the source do not show. */
    @JvmStatic
    fun <T> snapshot(items: Iterable<T>): List<T> = items.toList()

    /** The item the others are compared with: the first one, null for an empty list. */
    @JvmStatic
    fun <T> referenceItem(items: List<T>): T? = items.firstOrNull()

    /** The size of the items when it is a collection, else [default] (a capacity hint). */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int =
        if (items is Collection<*>) items.size else default

    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)

    @JvmStatic
    fun mapSize(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)

    /** A lazy sequence over the items. */
    @JvmStatic
    fun <T> asSequence(items: Iterable<T>): Sequence<T> = items.asSequence()
}
