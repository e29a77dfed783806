/*
 * A function passes this check only if none of its value parameters has a default value or a
 * vararg element type, so a function with no parameters passes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.util.Check

object ValueParameterChecker : Check {
    override val description: String = "should not have varargs or parameters with default values"

    override fun isValid(functionDescriptor: FunctionDescriptor) =
        functionDescriptor.valueParameters.all { valueParameterDescriptor ->
            !hasDefaultValue(valueParameterDescriptor) &&
                (valueParameterDescriptor as ValueParameterDescriptorImpl).varargElementType == null
        }
}
