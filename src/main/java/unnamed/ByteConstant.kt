/*
 * Wraps a byte as a constant whose type is looked up among the module's built-in primitive types.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class ByteConstant(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): ProfileSettings {
        return module.builtIns.findPrimitiveType(PrimitiveType.BYTE) ?: run {
            // Reports the missing built-in byte type; the throw below is never reached.
            ErrorDetails.reportInternalError(56)
            throw NullPointerException()
        }
    }

    /**
     * Prints the value followed by .toByte(), e.g. 5 renders as "5.toByte()".
     */
    override fun toString(): String = "$value.toByte()"
}
