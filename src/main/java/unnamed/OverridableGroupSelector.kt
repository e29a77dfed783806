/*
 * Identity function on callable descriptors: invoke returns the same descriptor it receives.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

object OverridableGroupSelector : (CallableDescriptor) -> CallableDescriptor {
    override fun invoke(item: CallableDescriptor): CallableDescriptor = item
}
