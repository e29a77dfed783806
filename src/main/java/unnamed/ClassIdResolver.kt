/*
 * Looks up the class of the held descriptor through whatever refiner it is invoked with, and
 * discards the lookup's result. The function always returns null.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class ClassIdResolver(
    val classDescriptor: ClassDescriptor,
    attr: ResolveAttributes,
    typeMapper: TypeMapper,
    type: ResolvedType
) : Function1<KotlinTypeRefiner, Nothing?> {
    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): Nothing? {
        val classId: ClassId? = DescriptorClassIds.getClassId(classDescriptor)
        // A descriptor with no ClassId is skipped, so the refiner is not consulted.
        if (classId != null) {
            kotlinTypeRefiner.findClass(classId)
        }
        return null
    }
}
