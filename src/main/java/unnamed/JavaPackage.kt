/*
 * Models a Java package known only by its fully qualified name: it has no annotations, finds none
 * and does nothing on resolve. Equality and hashing use only that name.
 */
package unnamed

import kotlin.collections.emptyList
import kotlin.reflect.jvm.internal.impl.name.FqName

class JavaPackage(override val fqName: FqName) : JavaElement(), AnnotationOwner {
    override val annotations: Collection<Nothing>
        get() = emptyList()

    override fun findAnnotation(fqName: FqName): JavaAnnotation? = null

    override fun resolve() = Unit // Do nothing

    override fun equals(other: Any?) = other is JavaPackage && fqName == other.fqName

    override fun hashCode() = fqName.hashCode()

    override fun toString() = javaClass.name + ": " + fqName
}
