/*
 * Supplies a base member scope whose lookups come back empty by default. Classifier lookup and
 * nested class names give null, variable and function lookups give empty lists, and the descriptor
 * query returns nothing. The variable and classifier name sets are built by filtering that
 * descriptor query, so a subclass that overrides getContributedDescriptors gets both name sets
 * from it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScope2
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

abstract class AbstractDescriptorScope : MemberScope2 {
    override fun getVariableNames(): Set<Name> {
        val contributedDescriptors = getContributedDescriptors(
            DescriptorKindFilter.VARIABLES,
            MemberScope.ALL_NAME_FILTER
        )

        // A LinkedHashSet keeps names in the order the descriptors arrive and drops duplicates.
        // Elements that are not a NamedDescriptor are skipped.
        val result = LinkedHashSet<Name>()
        for (element in contributedDescriptors) {
            if (element is NamedDescriptor) {
                result.add(element.name)
            }
        }
        return result
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierType? {
        return null
    }

    /**
     * Returns null rather than an empty set, unlike getClassifierNames, which always returns a
     * set.
     */
    override fun getNestedClassNames(): Set<Name>? {
        return null
    }

    override fun getClassifierNames(): Set<Name>? {
        val contributedDescriptors = getContributedDescriptors(
            DescriptorKindFilter.CLASSIFIERS,
            MemberScope.ALL_NAME_FILTER
        )

        val result = LinkedHashSet<Name>()
        for (element in contributedDescriptors) {
            if (element is NamedDescriptor) {
                result.add(element.name)
            }
        }
        return result
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<Any> {
        return emptyList()
    }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<Any> {
        return emptyList()
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Any> {
        // With this default in place, getVariableNames and getClassifierNames both return empty
        // sets.
        return emptyList()
    }
}
