/*
 * A selector function that returns the descriptor it is given, unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

object MostSpecificSelector : (CallableMemberDescriptor) -> CallableMemberDescriptor {
    override fun invoke(most: CallableMemberDescriptor) = most
}
