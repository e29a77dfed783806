/*
 * Wraps a delegate type so it never reports itself as marked nullable, and keeps that wrapping
 * when the delegate or its attributes are replaced. Each rebuilt wrapper carries the same
 * correctNullability flag. Asking for a nullable version returns the delegate made nullable
 * instead.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Wraps a type and marks it as definitely not nullable; rendered as `T & Any`.
 */
class DefinitelyNotNullType(
    override val delegate: KotlinType,
    val correctNullability: Boolean
) : AbstractDelegatingKotlinType(), MutableVisitor, NotNullMarker
{

    companion object {

        @JvmField
        val DEFAULT_PRIORITY: Int = 0
    }

    override fun replaceDelegate(delegate: KotlinType): AbstractDelegatingKotlinType = DefinitelyNotNullType(delegate, correctNullability)

    // True when the declaration behind the delegate's type constructor is a type parameter.
    override fun isTypeParameter(): Boolean {
        delegate.typeConstructor()
        return delegate.typeConstructor().declarationDescriptor() is TypeParameterDescriptor
    }

    // The replacement is unwrapped and passed with the same flag to makeDefinitelyNotNullOrNotNull
    // rather than wrapped directly.
    override fun replaceWith(replacement: AbstractEquatableModel): UnwrappedType =
        makeDefinitelyNotNullOrNotNull(replacement.unwrap(), correctNullability)

    override fun withAttributes(newAttributes: AnnotationIndex): KotlinType =
        DefinitelyNotNullType(delegate.withAttributes(newAttributes), correctNullability)

    override fun isMarkedNullable(): Boolean = false

    // Requesting nullable drops the not-null wrapper entirely, while requesting non-null returns
    // this unchanged.
    override fun makeNullableAsSpecified(newIsMarkedNullable: Boolean): KotlinType = when {
        newIsMarkedNullable -> delegate.makeNullableAsSpecified(newIsMarkedNullable)
        else -> this
    }

    override fun toString(): String = "$delegate & Any"
}
