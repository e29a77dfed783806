/*
 * A constant whose value is null. For any module it reports that module's built-in nullable
 * Nothing type, Nothing?.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class NullableNothingTypeProvider : ConstantValue<Nothing?>(null) {

    override fun getType(module: ModuleDescriptor): KotlinType {
        val type = module.builtIns.nullableNothingType
        return type
    }
}
