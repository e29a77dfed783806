/*
 * Wraps a string as a constant whose type is the module's built-in string type and whose text form
 * is quoted.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class StringConstantValue(value: String) : ConstantValue<String>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType

    /**
     * A value of abc renders as "abc", with the quotes included.
     */
    override fun toString(): String = "\"$value\""
}
