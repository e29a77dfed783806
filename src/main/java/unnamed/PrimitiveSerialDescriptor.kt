/*
 * Describes a primitive serial type for kotlinx.serialization using only its name and kind. It
 * reports zero elements and no annotations, and every per-element query throws
 * IllegalStateException, so callers must check kind or elementsCount before indexing.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
internal class PrimitiveSerialDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind,
) : SerialDescriptor {

    override val elementsCount: Int get() = 0

    /**
     * Any index throws, including 0, because elementsCount is 0 and no index is valid.
     */
    override fun getElementName(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun getElementIndex(name: String) =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementAnnotations(index: Int) =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int) =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override fun isElementOptional(index: Int) =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override val annotations: List<Annotation> get() = emptyList()
    /**
     * Two descriptors are equal when both serialName and kind match, so separate instances built
     * from the same pair compare equal; hashCode mixes the same two fields to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is PrimitiveSerialDescriptor && serialName == other.serialName && kind == other.kind

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        result += 31 * kind.hashCode()
        return result
    }

    override fun toString(): String =
        "PrimitiveDescriptor($serialName)"
}
