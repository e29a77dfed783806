/*
 * Predicate that reads a graph map as a function descriptor and accepts only extension functions
 * that have a dispatch parameter.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object DescriptorFilter : Function1<MutableGraphMap, Boolean> {
    override fun invoke(it: MutableGraphMap): Boolean {
        // makes sure DescriptorRules is initialized before the checks
        DescriptorRules
        // An unchecked cast, so any map that is not a FunctionDescriptor throws
        // ClassCastException.
        val descriptor = it as FunctionDescriptor
        return isExtensionFunction(descriptor) && findParameter(descriptor) { it.isDispatchParameter } != null
    }
}
