/*
 * Provides list helpers. buildList freezes a builder that must have no backing collection, and
 * returns the shared EMPTY instance when it holds no elements.
 */
package unnamed

object ListFactory {

    @JvmStatic
    inline fun buildList(builder: MutableList<String?>): ItemCollection<*> {
        val collection = builder as ItemCollection<String?>
        // A collection with a backing reference throws IllegalStateException before being frozen.
        if (collection.backing != null) {
            throw IllegalStateException()
        }
        collection.checkIsMutable()
        collection.isReadOnly = true
        return if (collection.length <= 0) ItemCollection.EMPTY else collection
    }

    @JvmStatic
    inline fun <T> singletonList2(element: T): MutableList<T> = java.util.Collections.singletonList(element)

}
