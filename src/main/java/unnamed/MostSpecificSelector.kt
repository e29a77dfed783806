package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as OverridableMember

/**
 * Identity selection: the member passed in is returned unchanged.
 */
object MostSpecificSelector : (OverridableMember) -> OverridableMember {
    override fun invoke(most: OverridableMember) = most
}
