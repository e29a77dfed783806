/*
 * Models a captured type as an immutable type value. Replacing attributes, refining the
 * constructor or changing nullability each builds a fresh instance that carries the capture status
 * and projection forward. It reports no type arguments and answers member lookups with an error
 * scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScope2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

public class NewCapturedType(
    val captureStatus: CaptureStatus,
    override val constructor: TypeConstructor,
    val projection: UnwrappedType?,
    override val attributes: AnnotationIndex = AnnotationIndex.EMPTY,
    override val isMarkedNullable: Boolean = false,
    val isProjectionNotNull: Boolean = false
): KotlinType(), ServiceMarker {
    override val arguments: List<TypeProjection>
        get() = emptyList<TypeProjection>()
    /**
     * The scope is created again on every read rather than stored, using the captured-type scope
     * kind and passing true.
     */
    override val memberScope: MemberScope2
        get() = ErrorCauseHolder.createErrorScope(CapturedTypeScopes.CAPTURED_TYPE_SCOPE, true)

    override fun replaceAttributes(newAttributes: AnnotationIndex): KotlinType {
        return NewCapturedType(captureStatus, constructor, projection, newAttributes, isMarkedNullable, isProjectionNotNull)
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): NewCapturedType {
        // Only the constructor is refined; projection, attributes and nullability are copied
        // unchanged.
        val refinedConstructor: TypeConstructor = this.constructor.refine(kotlinTypeRefiner)
        val projection: UnwrappedType? = this.projection
        val attributes: AnnotationIndex = this.attributes
        val isMarkedNullable: Boolean = this.isMarkedNullable
        return NewCapturedType(this.captureStatus, refinedConstructor, projection, attributes, isMarkedNullable)
    }

    /**
     * The argument z becomes the new nullability, and the remaining values come from this
     * instance.
     */
    override fun makeNullableSimple(z: Boolean): KotlinType {
        return NewCapturedType(this.captureStatus, this.constructor, this.projection, this.attributes, z)
    }

    override fun makeNullableType(z: Boolean): UnwrappedType {
        return NewCapturedType(this.captureStatus, this.constructor, this.projection, this.attributes, z)
    }
}
