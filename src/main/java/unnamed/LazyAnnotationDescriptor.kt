/*
 * Describes a Java annotation for Kotlin reflection, with its value arguments computed lazily
 * under the context's locked storage.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

class LazyAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: ResolveContext
) : LazyAnnotationBase(
    c, annotation, FeatureDelegate.annotationName
) {

    override val allValueArguments: Map<*, *> by StorageLazyValue(
        c.storage() as LockedStorage, LazyComputation(this, 16)
    )


}
