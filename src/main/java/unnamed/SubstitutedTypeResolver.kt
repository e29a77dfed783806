/*
 * Gives the type checker supertypes that are rewritten through a substitutor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy.DoCustomTransform

class SubstitutedTypeResolver(val typeSource: ClassicTypeOperations, val substitutor: Substitutor) : DoCustomTransform() {
    /**
     * Converts the marker to a KotlinType, substitutes it in invariant position and converts it
     * back. The !! throws if finishType yields null.
     */
    override fun substituteType(state: Scope3, type: Marker16): ExtendedMarker {
        val operations: TypeOperations = typeSource
        val inputType = operations.prepareType(type) as KotlinType
        val variance = TypeVariance.INVARIANT
        val substituted = substitutor.safeSubstitute(inputType, variance)
        val result = operations.finishType(substituted)
        return result!!
    }
}
