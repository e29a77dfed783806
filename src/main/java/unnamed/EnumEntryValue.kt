/*
 * Models an enum constant by its class id and entry name, and resolves its type through a module.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class EnumEntryValue(val enumClassId: ClassId, val enumEntryName: Name) : ValueBase<Pair<ClassId, Name>>(enumClassId to enumEntryName) {
    /**
     * Yields an error type naming both parts when the class is not found or is not an enum class.
     */
    override fun getType(module: ModuleDescriptor): AbstractEquatableModel =
            module.findClassDescriptor(enumClassId)
                    ?.takeIf { it.isKind(ClassKind.ENUM_CLASS) }
                    ?.defaultType
                    ?: ErrorTypeKind.ERROR_ENUM_TYPE.createErrorType(enumClassId.toString(), enumEntryName.toString())

    override fun toString(): String = "${enumClassId.asSingleFqName()}.$enumEntryName"
}
