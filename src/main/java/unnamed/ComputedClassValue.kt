package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

// A list-valued constant whose type is computed from the module.
open class ComputedClassValue(value: List<*>, val computeType: (ModuleDescriptor) -> AbstractEquatableModel) : ConstantValueBase(value) {
    /**
     * Each call recomputes the type from the given module, so different modules can yield
     * different types.
     */
    override fun getType(module: ModuleDescriptor): AbstractEquatableModel {
        // The type comes only from computeType; the array checks below never change what is
        // returned.
        val type = computeType(module)
        // Array-kind checks are evaluated, but their result is not used
        BuiltInTypes.isArray(type) ||
            BuiltInTypes.isPrimitiveArray(type) ||
            BuiltInTypes.isConstructedFrom(type, ArrayTypeNames.intType.fqName()) ||
            BuiltInTypes.isConstructedFrom(type, ArrayTypeNames.longType.fqName()) ||
            BuiltInTypes.isConstructedFrom(type, ArrayTypeNames.byteType.fqName()) ||
            BuiltInTypes.isConstructedFrom(type, ArrayTypeNames.shortType.fqName())
        return type
    }
}
