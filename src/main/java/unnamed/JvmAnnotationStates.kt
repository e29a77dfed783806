/*
 * Holds two shared AnnotationStateHolder instances, one each for the enhanced nullability and
 * mutability annotation names, as static fields.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames

object JvmAnnotationStates {
    @JvmField
    val enhancedNullability: AnnotationStateHolder = AnnotationStateHolder(JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)

    @JvmField
    val enhancedMutability: AnnotationStateHolder = AnnotationStateHolder(JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)
}
