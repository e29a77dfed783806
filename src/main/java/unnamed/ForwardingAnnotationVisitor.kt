package unnamed

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name as ClassifierName

class ForwardingAnnotationVisitor(
    collector: AnnotationCollector,
    private val context: AnnotationContext,
    private val arguments: ArrayList<Any?>
) : AnnotationVisitor {

    /**
     * Both fields hold the same collector.
     */
    private val annotationVisitor: AnnotationVisitor = collector
    private val delegate: AnnotationVisitor = collector

    override fun visitAnnotation(classId: ClassId, name: ClassifierName?): AnnotationVisitor =
        delegate.visitAnnotation(
            classId,
            name
        )

    override fun visitArray(name: ClassifierName?): ArgumentArrayVisitor = delegate.visitArray(name)

    override fun visitEnum(name: ClassifierName?, enumClassId: ClassId, enumEntryName: ClassifierName) {
        delegate.visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitArgument(name: ClassifierName?, value: TypeName) {
        delegate.visitArgument(name, value)
    }

    override fun visitConstant(value: Any?, name: ClassifierName?) {
        delegate.visitConstant(value, name)
    }

    /**
     * The collector's visitEnd runs before the value is added to context.values.
     */
    override fun visitEnd() {
        annotationVisitor.visitEnd()
        // single() throws unless arguments holds exactly one element, and the cast throws for
        // non-AnnotationValue elements.
        context.values.add(TypeValue(arguments.single() as AnnotationValue))
    }
}
