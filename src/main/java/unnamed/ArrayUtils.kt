package unnamed

/** Array and list helpers the indicator, story and reflection code call from Kotlin and Java. */
object ArrayUtils {

    /** A fixed-size list view of the elements. */
    @JvmStatic
    fun <T> asList(vararg elements: T): List<T> = elements.asList()

    /** A new list with the elements. */
    @JvmStatic
    fun <T> toList(vararg elements: T): List<T> = elements.toList()

    /** A new mutable ArrayList with the elements. */
    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = ArrayList(elements.asList())

    /** The elements that are not null, in order. */
    @JvmStatic
    fun <T : Any> listOfNonNull(vararg elements: T?): List<T> = elements.filterNotNull()

    /** A lazy sequence over the elements. */
    @JvmStatic
    fun <T> asSequence(elements: Array<out T>): Sequence<T> = elements.asSequence()

    /** Index of the last element, -1 when empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex

    @JvmStatic
    fun lastIndex(array: Array<*>): Int = array.lastIndex

    @JvmStatic
    fun lastIndex(array: FloatArray): Int = array.lastIndex

    @JvmStatic
    fun lastIndex(array: DoubleArray): Int = array.lastIndex
}
