/*
 * Wraps a Long as a compiler constant value whose type is the module's built-in primitive Long.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class LongValueConstant(value: Long) : ConstantValue<Long>(value) {
    /**
     * Prints the value with a conversion suffix, so 5 gives "5.toLong()".
     */
    override fun toString(): String = "$value.toLong()"

    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.getPrimitiveKotlinType(PrimitiveType.LONG)
    }
}
