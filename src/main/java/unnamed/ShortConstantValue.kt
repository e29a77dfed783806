/*
 * A Short constant for Kotlin reflection's descriptor layer, typed as the module's built-in Short
 * and printed as Kotlin source.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class ShortConstantValue(value: Short) : ConstantValue<Short>(value) {

    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.shortType

    /**
     * Prints 5 as "5.toShort()".
     */
    override fun toString() = "${value.toInt()}.toShort()"
}
