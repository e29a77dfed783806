/*
 * Wraps another member scope and narrows its lookups. Variable and function results from the base
 * lookup are passed through selectFromGroups with a selector for each kind. For the full
 * descriptor listing, only ReceiverContext entries are passed to the selector.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

internal class FilteredMemberScope(
    private val wrappedScope: MemberScope
) : MemberScopeBase() {
    /**
     * The base class reads its lookups from workerScope, so pointing it at wrappedScope sends
     * every super call here to that scope.
     */
    override val workerScope: MemberScope
        get() = wrappedScope

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<PropertyDescriptor> = super.getContributedVariables(name, location)
        .selectFromGroups(OverridableGroupSelector)

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<VssSettingSelector> = super.getContributedFunctions(name, location).selectFromGroups(FunctionGroupSelector)

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> = super.getContributedDescriptors(kindFilter, nameFilter).partition { it is ReceiverContext }
        .run { second + first.selectFromGroups(ReceiverContextSelector) }
}
