/*
 * Checks a function descriptor's last value parameter, returning null when it passes and an error
 * message otherwise.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

internal object LastParameterChecker : Function1<FunctionDescriptor, String?> {
    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        val lastParameter = functionDescriptor.valueParameters.lastOrNull()
        // A function with no parameters also fails, since lastOrNull gives null.
        return if (lastParameter != null && lastParameter.varargElementType == null && !lastParameter.declaresDefaultValue()) {
            null
        } else {
            "last parameter should not have a default value or be a vararg"
        }
    }
}
