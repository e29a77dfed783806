/*
 * Sets the shared flag to true when a visited class matches `KnownClassIds.TARGET_CLASS_ID`, and
 * never resets it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassIdFlagVisitor(private val target: BooleanHolder) : ClassVisitor {

    override fun visitClass(classId: ClassId, source: SourceElement): ClassAnnotationVisitor? {
        if (classId == KnownClassIds.TARGET_CLASS_ID) {
            target.value = true
        }
        // Null means no annotation visitor is wanted.
        return null
    }

    override fun visitEnd() {}
}
