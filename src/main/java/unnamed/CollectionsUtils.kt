package unnamed

/** Element helpers the reflective accessors, array lists and indicator strategies call. */
object CollectionsUtils {

    /** A new list with the elements. */
    @JvmStatic
    fun <T> toList(elements: Array<out T>): List<T> = elements.toList()

    /** The last element; throws NoSuchElementException when empty. */
    @JvmStatic
    fun <T> last(elements: Array<out T>): T = elements.last()

    @JvmStatic
    fun <T> last(elements: List<T>): T = elements.last()

    /** The element at [index]; throws IndexOutOfBoundsException when out of range. */
    @JvmStatic
    fun <T> getElement(elements: Array<out T>, index: Int): T = elements[index]

    /** The only element; throws when there is none or more than one. */
    @JvmStatic
    fun <T> getSingleValue(elements: Array<out T>): T = elements.single()

    /** The last value of an indicator output buffer. */
    @JvmStatic
    fun getLastValue(values: FloatArray): Float = values.last()

    @JvmStatic
    fun getLastValue(values: DoubleArray): Double = values.last()

    @JvmStatic
    fun <T> getLastValue(values: List<T>): T = values.last()
}
