/*
 * Constant value wrapping a TypeSource; its type is whatever the source's getType returns, and the
 * module argument is ignored.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

internal class TypeValue internal constructor(value: TypeSource) : ConstantValue<TypeSource>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = value.getType()
}
