/*
 * Exposes a Java type variable's declared annotations, giving none when the variable is not an
 * AnnotatedElement. Equality and hashing follow the wrapped variable.
 */
package unnamed

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable
import kotlin.reflect.jvm.internal.impl.name.FqName

class TypeVariableAnnotationOwner(private val typeVariable: TypeVariable<*>) : JavaElement(), AnnotationOwner {

    override val annotations: Collection<JavaAnnotation>
        get() = (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let { annotationsOf(it) } ?: emptyList()

    /**
     * The elvis return exits with null before any lookup when no annotation data is available.
     */
    override fun findAnnotation(fqName: FqName): JavaAnnotation? =
        lookupAnnotation((typeVariable as? AnnotatedElement)?.declaredAnnotations ?: return null, fqName)

    override fun equals(other: Any?): Boolean =
        other is TypeVariableAnnotationOwner && typeVariable == other.typeVariable

    override fun hashCode(): Int = typeVariable.hashCode()

    override fun toString(): String = TypeVariableAnnotationOwner::class.java.name + ": $typeVariable"

    override fun clear() = Unit
}
