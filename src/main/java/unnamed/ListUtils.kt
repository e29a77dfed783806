package unnamed

/** List helpers the reflection, story and indicator code call from Kotlin and Java. */
object ListUtils {

    /** A new list with the elements. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()

    /** A new list holding the items of the iterable, in order. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** The only element of the list, or null when it is empty or has more than one. */
    @JvmStatic
    fun <T> elementOrNull(list: List<T>): T? = list.singleOrNull()

    /** An immutable list holding just the element. */
    @JvmStatic
    fun <T> singletonList2(element: T): List<T> = java.util.Collections.singletonList(element)

    /** Index of the last element, -1 when empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex
}
