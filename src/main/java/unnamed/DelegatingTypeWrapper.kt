/*
 * Wraps a KotlinType so it reports itself as not nullable while forwarding to its delegate.
 * Attribute changes and delegate replacement rewrap the result, and asking for nullability returns
 * the delegate's own nullable form.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class DelegatingTypeWrapper(override val delegate: KotlinType) : AbstractDelegatingKotlinType(), ViewStateCallback{

    override fun isMarkedNullable() = false

    override fun withAttributes(newAttributes: AnnotationIndex) = DelegatingTypeWrapper(delegate.withAttributes(newAttributes))

    override fun withAttributesCopy(newAttributes: AnnotationIndex) = DelegatingTypeWrapper(delegate.withAttributes(newAttributes))

    override fun isReady() = true

    override fun makeNullable(nullable: Boolean): KotlinType {
        if (nullable) return delegate.makeNullable(true)
        return this
    }

    override fun replaceDelegate(delegate: KotlinType) = DelegatingTypeWrapper(delegate)

    /**
     * Returns the replacement unchanged unless it is dynamic or flexible. A flexible type has each
     * bound made non-nullable, or wrapped, before the bounds are intersected and given back the
     * original enhancement.
     */
    override fun refine(replacement: AbstractEquatableModel): UnwrappedType {
        val type = replacement.primaryValue
        if (!TypeChecks.isDynamic(type) && !TypeChecks.isFlexible(type)) return type
        if (type is KotlinType && type !is FlexibleType) return makeNullableOrWrap(type)

        if (type !is FlexibleType) throw IllegalStateException(("Incorrect type: $type").toString())
        return Request.withEnhancement(DispatcherSet.intersectTypes(makeNullableOrWrap(type.lowerBound), makeNullableOrWrap(type.upperBound)), Request.getEnhancement(type))
    }

    companion object {
        /**
         * Makes the type not nullable, and wraps that result only when the given type is dynamic.
         */
        fun makeNullableOrWrap(type: KotlinType): KotlinType {
            val unwrapped = type.makeNullable(false)
            return if (!TypeChecks.isDynamic(type)) unwrapped else DelegatingTypeWrapper(unwrapped)
        }
    }
}
