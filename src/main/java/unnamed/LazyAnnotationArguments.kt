/*
 * An annotation wrapper whose allValueArguments are computed on first access through a LazyValue.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

class LazyAnnotationArguments(
    annotationResult: JavaAnnotation?,
    resolveContext: ResolveContext
) : LazyAnnotationBase(resolveContext, annotationResult, AnnotationNames.annotationName) {
    /**
     * The storage manager must be a LockingStorageManager, or this cast throws during
     * construction.
     */
    val lazyArguments = LazyValue(resolveContext.storageManager() as LockingStorageManager, ValueArgumentsComputation.INSTANCE)

    override val allValueArguments by lazyArguments
}
