/*
 * Offers a static setOf that returns emptySet when no elements are given.
 */
package unnamed

open class CollectionsBase() : DirectionUtils() {
    companion object {
        @JvmStatic
        fun setOf(vararg elements: Any?): Set<Any?> = if (elements.isNotEmpty()) elements.toSet() else emptySet()
    }
}
