/*
 * Visits class descriptors and adds members from their static scopes to the shared collected set,
 * using the selector to choose them. A visit to the root adds nothing and returns true. Any other
 * class whose static scope is a StaticMemberScope adds its selected members and returns false,
 * while all remaining classes return true.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScope2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class StaticScopeCollector(
    root: ClassDescriptorNode,
    @JvmField val collected: MutableSet<Any?>,
    @JvmField val selector: MemberScope2.() -> Collection<Any?>,
) : CoroutineRunner2() {
    @JvmField
    val root: ClassDescriptor = root

    override fun visit(current: ClassDescriptor): Boolean {
        // The check is by reference, so only the exact root descriptor is skipped.
        if (current === root) return true

        val staticScope = current.getStaticScope()
        if (staticScope is StaticMemberScope) {
            collected.addAll(staticScope.selector())
            return false
        }

        return true
    }

    override fun complete() = Unit
}
