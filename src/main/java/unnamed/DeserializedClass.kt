/*
 * Wraps a class proto with its name resolver and type table, deriving the class id, kind and inner
 * flag once at construction; the fully qualified name is read from that class id.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId

public class DeserializedClass(
    val classProto: ClassProto,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    sourceElement: SourceElement,
    val outerClass: DeserializedClass?
): ClassDataBase(nameResolver, typeTable, sourceElement) {
    val classId: ClassId = ResultKt.getClassId(nameResolver, classProto.name)
    /**
     * Falls back to CLASS when the flags yield no kind.
     */
    val kind: ClassKind = Flags.CLASS_KIND.get(classProto.flags) ?: ClassKind.CLASS
    val isInner: Boolean = GeneralUtils.getBooleanChecked(
        Flags.IS_INNER,
        classProto.flags,
        "IS_INNER.get(classProto.flags)"
    )

    override fun getFqName(): FqName =
        classId.asSingleFqName()
}
