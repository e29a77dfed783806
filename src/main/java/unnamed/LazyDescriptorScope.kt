/*
 * Answers a class scope's member lookups from one descriptor list that computeDescriptors builds
 * through the storage manager's lazy value. Name lookups filter that list by descriptor type and
 * name, and the full listing returns it whole.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

abstract class LazyDescriptorScope(
    storageManager: DescriptorStorage,
    containingClass: ClassDescriptor
) : AbstractDescriptorScope() {
    private val containingClass: ClassDescriptor = containingClass
    /**
     * Built on first read, so computeDescriptors runs only when some lookup first needs the list.
     */
    private val allDescriptors: List<Any> by storageManager.createLazyValue { computeDescriptors() }

    abstract fun computeDescriptors(): List<Any>

    final override fun getContributedVariables(name: DescriptorName, location: LookupLocation): Collection<Any> {
        val descriptors = allDescriptors
        // An empty list returns emptyList() without allocating a CompactList; location is never
        // read.
        if (descriptors.isEmpty()) {
            return emptyList()
        }
        // Keeps only variables with that name, e.g. two variables and one function all named x
        // yield the two variables.
        return descriptors.filterTo(CompactList<Any>()) { it is ScopeVariableDescriptor && it.name == name }
    }

    final override fun getContributedFunctions(name: DescriptorName, location: LookupLocation): Collection<Any> {
        val descriptors = allDescriptors
        if (descriptors.isEmpty()) {
            return emptyList()
        }
        return descriptors.filterTo(CompactList<Any>()) { it is SimpleFunctionDescriptor && it.name == name }
    }

    final override fun getContributedDescriptors(kindFilter: KindFilter, nameFilter: Function1<*, *>): Collection<Any> {
        // Both filters gate the whole list: nameFilter is ignored, and descriptors come back
        // unfiltered when functions or variables (CALLABLES) are accepted.
        if (!kindFilter.acceptsKinds(KindFilter.CALLABLES)) {
            return emptyList()
        }
        // Returns the shared lazily built list itself, so callers see every descriptor kind.
        return allDescriptors
    }
}
