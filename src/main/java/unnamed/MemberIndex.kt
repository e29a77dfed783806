/*
 * Indexes a class's functions, properties and fields by name, keeping only members that pass
 * memberFilter and, for functions, only synthetic ones. The three maps are built once at
 * construction and serve the lookups, while the property and function name sets are recomputed
 * from jClass on each call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class MemberIndex(
    private val jClass: ClassRef2,
    private val memberFilter: (Any) -> Boolean,
) : MemberScope3 {

    private val syntheticFilter: (FunctionDescriptor) -> Boolean =
        { it.isSynthetic && memberFilter(it) }

    /**
     * groupBy keeps every overload sharing a name, in the order jClass lists them.
     */
    private val functionsByName: Map<Name, List<FunctionDescriptor>> = jClass.functions
        .asSequence()
        .filter(syntheticFilter)
        .groupBy { it.name }

    /**
     * associateBy keeps only the last member for a repeated name; the same holds for fieldsByName.
     */
    private val propertiesByName: Map<Name, JavaFieldMemberWrapper> = jClass.properties
        .asSequence()
        .filter(memberFilter)
        .associateBy { it.name }

    private val fieldsByName: Map<Name, FieldDescriptor3> =
        jClass.fields.filter(memberFilter).associateBy { it.name }

    override fun getPropertyNames(): Set<Name> = jClass.properties
        .asSequence()
        .filter(memberFilter)
        .mapTo(mutableSetOf()) { it.name }

    override fun getFieldNames(): Set<Name> = fieldsByName.keys

    override fun getFunctionNames(): Set<Name> = jClass.functions
        .asSequence()
        .filter(syntheticFilter)
        .mapTo(mutableSetOf()) { it.name }

    override fun findProperty(name: Name): JavaFieldMemberWrapper? =
        propertiesByName[name]

    override fun findField(name: Name): FieldDescriptor3? = fieldsByName[name]

    /**
     * An unknown name yields an empty collection rather than null.
     */
    override fun findFunctions(name: Name): Collection<FunctionDescriptor> =
        functionsByName[name].orEmpty()
}
