/*
 * Function checker that applies only when the descriptor has exactly one value parameter, carrying
 * its message to FunctionChecker.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object SingleValueParameterChecker :
    FunctionChecker("must have a single value parameter", 1, 0) {

    override fun isApplicable(functionDescriptor: FunctionDescriptor): Boolean {
        return functionDescriptor.valueParameters.size == 1
    }
}
