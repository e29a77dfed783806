/*
 * A SerialDescriptor that stands for the nullable form of another descriptor. Every query
 * delegates to the original except the serial name, toString and isNullable: the name and text get
 * a trailing "?" and isNullable is always true. Equality and hash depend only on the wrapped
 * descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class NullableTypeWrapper(val original: SerialDescriptor) : SerialDescriptor, DescriptorMarker {
    private val displayName = original.getSerialName() + "?"
    /**
     * Read once when the wrapper is built, so every later call returns that same set.
     */
    private val serialNames: Set<String> = original.cachedNames

    override fun getSerialNames(): Set<String> = serialNames
    override fun getAnnotations(): List<Annotation> = original.getAnnotations()
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementsCount(): Int = original.getElementsCount()
    override fun getKind(): SerialKind = original.getKind()
    override fun getSerialName(): String = displayName
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override fun isInline(): Boolean = original.isInline()
    override fun isNullable(): Boolean = true
    override fun toString(): String = original.toString() + "?"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NullableTypeWrapper) {
            return false
        }
        // A wrapper never equals its bare original, because other must itself be a
        // NullableTypeWrapper.
        if (original != other.original) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is based on the original alone, as equals is, and scaled so that it differs
        // from the original's hash; for example, an original hash of 2 gives 62.
        return original.hashCode() * 31
    }
}
