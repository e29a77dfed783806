/*
 * Builds a function that looks up the members named by receiver in a MemberScope. When kind is 0
 * it returns the scope's members from built-ins, and for any other value it returns the super
 * members.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation

class MemberCollectorFunction(
    val receiver: Name,
    val kind: Int
) : Function1<MemberScope, Collection<DeclarationDescriptor>> {

    // Kind 0 collects members from built-ins, any other kind collects super members.
    override operator fun invoke(scope: MemberScope) = when (kind) {
        0 -> scope
            .getMembersFrom(receiver, NoLookupLocation.FROM_BUILTINS)
        else -> scope
            .getSuperMembers(receiver, NoLookupLocation.WHEN_GET_SUPER_MEMBERS)
    }
}
