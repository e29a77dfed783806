/*
 * Describes one parameter for the Java-structure model: its type, its annotations, an optional
 * name and a vararg flag. Annotation lookups go through helpers on the stored annotation array, so
 * that array is the only source of annotation data.
 */
package unnamed

import java.lang.annotation.Annotation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

class ReflectValueParameter(
    val type: ReflectType,
    val reflectAnnotations: Array<Annotation>,
    val name: String?,
    val isVararg: Boolean,
) : AnnotationOwner, JavaElement() {

    override fun findAnnotation(fqName: FqName): JavaAnnotation? {
        return reflectAnnotations.findAnnotation(fqName)
    }

    override fun getAnnotations(): Collection<Annotation> {
        return reflectAnnotations.annotations
    }

    override fun toString(): String {
        // A null name prints as "null", and a vararg parameter gains a "vararg " prefix.
        return "${ReflectValueParameter::class.java.name}: ${if (isVararg) "vararg " else ""}${name?.let { Name.fromName(it) }}: $type"
    }

    override fun release() {}
}
