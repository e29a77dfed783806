package unnamed

import kotlin.jvm.internal.Lambda

// Converts one element of a collection for the collection's string form.
internal class CollectionElementFormatter(private val collection: AbstractCollection<*>) :
    Lambda<CharSequence>(1), (Any?) -> CharSequence {
    // Returns the string value of obj or "(this Collection)" if
    // obj is a reference to this collection.
    override fun invoke(obj: Any?): CharSequence {
        // Prevents endless recursion when a collection contains itself.
        if (obj === collection) return "(this Collection)"
        return obj.toString()
    }
}
