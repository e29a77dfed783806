/*
 * Gives a serial descriptor value equality instead of identity: two descriptors match when their
 * serial name, serializable flag, type parameter descriptors, element count and each element's
 * name and kind agree. The hash is the superclass hash times 31.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

public class EnumSerialDescriptor(
    name: String,
    generatedSerializer: UnsupportedSerializerWrapper
) : GeneratedSerialDescriptor(name, generatedSerializer, 1) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnumSerialDescriptor) return false
        val that = other as SerialDescriptor
        if (serialName != that.serialName) return false
        // The other descriptor must be serializable, and its type parameter descriptors must match
        // element by element.
        if (!(other.serializable &&
                    typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value))
        ) return false
        if (elementsCount != that.elementsCount) return false
        // Elements are compared by position, so the same elements in another order count as
        // unequal.
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != that.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != that.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = super.hashCode() * 31

    override fun isSerializable(): Boolean = serializable

    private val serializable : Boolean = true

}
