/*
 * Pairs a type with its annotations as a lookup key, comparing the annotation array by content so
 * keys built from separate arrays match.
 */
package unnamed

import java.lang.annotation.Annotation
import java.lang.reflect.Type

data class MessageAdapterKey(val type: Type, val annotations: Array<Annotation>) {

    // Annotations are compared by content, not by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageAdapterKey

        if (type != other.type) return false
        if (!annotations.contentEquals(other.annotations)) return false

        return true
    }

    /**
     * Uses the content hash of the array, matching equals, so equal keys land in the same bucket.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + annotations.contentHashCode()
}
