/*
 * Passes every visit call straight to the wrapped collector and, once the annotation ends, records
 * its single collected argument as a type value in the shared context.
 */
package unnamed

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

class ForwardingAnnotationVisitor(
    collector: AnnotationCollector,
    private val context: AnnotationContext,
    private val arguments: ArrayList<Any?>
) : AnnotationVisitor {

    /**
     * Both fields hold the same collector, so visitEnd and the forwarded calls reach one object.
     */
    private val annotationVisitor: AnnotationVisitor = collector
    private val delegate: AnnotationVisitor = collector

    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationVisitor =
        delegate.visitAnnotation(
            classId,
            name
        )

    override fun visitArray(name: Name?): ArgumentArrayVisitor = delegate.visitArray(name)

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        delegate.visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitArgument(name: Name?, value: TypeName) {
        delegate.visitArgument(name, value)
    }

    override fun visitConstant(value: Any?, name: Name?) {
        delegate.visitConstant(value, name)
    }

    override fun visitEnd() {
        annotationVisitor.visitEnd()
        // arguments must hold exactly one AnnotationValue by now: single() throws if it is empty
        // or has several entries.
        context.values.add(TypeValue(arguments.single() as AnnotationValue))
    }
}
