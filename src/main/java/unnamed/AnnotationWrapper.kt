/*
 * Exposes a runtime annotation as a JavaAnnotation element. It reads member values by reflection,
 * and wrappers are equal only when they wrap the same annotation instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

class AnnotationWrapper(val annotation: Annotation) : JavaElement(), JavaAnnotation {

    fun getAnnotationValues(): List<Any?> {
        // Each declared member is invoked on the annotation and resolved under its name. Java
        // reflection leaves the order unspecified.
        return annotation.annotationClass.java.declaredMethods
            .map { method -> method.invoke(annotation).resolve(Name.fromName(method.name)) }
    }

    override fun equals(other: Any?) = other is AnnotationWrapper && annotation === other.annotation

    override fun hashCode(): Int = System.identityHashCode(annotation)

    override fun toString(): String = AnnotationWrapper::class.java.name + ": " + annotation
}
