/*
 * Returns a function that, when called, turns the owner's Kotlin type arguments into reflection
 * projections. Each non-star argument gets a reflected type, and its Java type comes lazily from
 * the owner's parameterized arguments.
 */
package unnamed

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Builds the reflected arguments of the owner's type; each non-star argument is wrapped in its own reflected type
internal fun reflectTypeArgumentsLambda(
    owner: ReflectedType,
    computeJavaType: (() -> Any?)?
): () -> List<KTypeProjection> = arguments@{
    val typeArguments = owner.kotlinType.arguments
    // With no arguments, the lazy value below is never built.
    if (typeArguments.isEmpty()) return@arguments emptyList()

    // Shared by every argument of this call. PUBLICATION lets threads race to compute it, but all
    // of them keep the first published value.
    val parameterizedTypeArguments =
        lazy(LazyThreadSafetyMode.PUBLICATION, ParameterizedTypeArgumentsInitializer(owner, 0))

    typeArguments.mapIndexed { i, typeProjection ->
        if (typeProjection.isStarProjection) {
            KTypeProjection.STAR
        } else {
            // Without computeJavaType, the argument gets no Java type supplier.
            val type = ReflectedType(
                typeProjection.type,
                if (computeJavaType == null) null else ArgumentJavaType(owner, i, parameterizedTypeArguments)
            )
            when (typeProjection.projectionKind) {
                ProjectionKind.INVARIANT -> KTypeProjection(KVariance.INVARIANT, type)
                ProjectionKind.IN_VARIANCE -> KTypeProjection(KVariance.IN, type)
                ProjectionKind.OUT_VARIANCE -> KTypeProjection(KVariance.OUT, type)
            }
        }
    }
}
