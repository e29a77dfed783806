/*
 * Sends every class lookup to the resolver along with the stored class-name list; clear keeps no
 * state and does nothing.
 */
package unnamed

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassFinder(
    val module: ClassResolver,
    val classNames: ArrayList<*>
) : BinaryClassFinder {

    override fun findClass(classId: ClassId, source: BinarySource): KotlinJvmBinaryClass {
        return module.resolve(classId, source, classNames)
    }

    override fun clear() = Unit
}
