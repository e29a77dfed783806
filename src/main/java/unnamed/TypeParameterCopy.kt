/*
 * Wraps a type parameter descriptor so it appears under another declaration: most queries forward
 * to the wrapped descriptor, while the container, index and captured flag are the wrapper's own.
 * The index is shifted by a fixed offset, and the string form marks the copy.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeParameterCopy(
    val originalDescriptor: NamedClassifier,
    val declarationDescriptor: DeclarationDescriptor,
    val indexOffset: Int
) : NamedClassifier {
    /**
     * Returns the wrapped descriptor's own original rather than the wrapper or the wrapped
     * descriptor, so callers reaching the original through the copy see the same result as through
     * the wrapped one.
     */
    override fun getOriginal(): NamedClassifier {
        val descriptor = originalDescriptor.getOriginal()
        return descriptor
    }

    override fun getContainingDeclaration(): DeclarationDescriptor = declarationDescriptor

    override fun getAnnotations(): Annotations = originalDescriptor.getAnnotations()

    override fun getDefaultType(): KotlinType = originalDescriptor.getDefaultType()

    override fun getVariance(): Variance = originalDescriptor.getVariance()

    override fun getTypeConstructor(): TypeConstructor = originalDescriptor.getTypeConstructor()

    override fun <R, D> accept(visitor: CallContext<R, D>, data: D): R = originalDescriptor.accept(visitor, data)

    override fun getSource(): SourceElement = originalDescriptor.getSource()

    override fun isReified(): Boolean = originalDescriptor.isReified()

    override fun getSupertypes(): Task = originalDescriptor.getSupertypes()

    /**
     * Fixed at true whatever the wrapped descriptor reports, unlike the forwarding members around
     * it.
     */
    override fun isCapturedFromOuterDeclaration(): Boolean = true

    override fun getName(): Name = originalDescriptor.getName()

    /**
     * For example, a wrapped index of 1 with indexOffset 2 yields 3.
     */
    override fun getIndex(): Int = originalDescriptor.getIndex() + indexOffset

    override fun getUpperBounds(): List<Any> = originalDescriptor.getUpperBounds()

    override fun toString(): String = "$originalDescriptor[inner-copy]"
}
