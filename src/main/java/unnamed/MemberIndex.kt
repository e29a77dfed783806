package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name as ClassDescriptor2

class MemberIndex(
    private val jClass: ClassRef2,
    private val memberFilter: (Any) -> Boolean,
) : MemberScope3 {

    /**
     * Functions must be synthetic and accepted by memberFilter. Properties and fields only need
     * memberFilter.
     */
    private val syntheticFilter: (FunctionDescriptor) -> Boolean =
        { it.isSynthetic && memberFilter(it) }

    /**
     * Grouped by name so overloads sharing a name stay together.
     */
    private val functionsByName: Map<ClassDescriptor2, List<FunctionDescriptor>> = jClass.functions
        .asSequence()
        .filter(syntheticFilter)
        .groupBy { it.name }

    /**
     * With duplicate names, associateBy keeps the last member.
     */
    private val propertiesByName: Map<ClassDescriptor2, JavaFieldMemberWrapper> = jClass.properties
        .asSequence()
        .filter(memberFilter)
        .associateBy { it.name }

    private val fieldsByName: Map<ClassDescriptor2, FieldDescriptor3> =
        jClass.fields.filter(memberFilter).associateBy { it.name }

    override fun getPropertyNames(): Set<ClassDescriptor2> = jClass.properties
        .asSequence()
        .filter(memberFilter)
        .mapTo(mutableSetOf()) { it.name }

    override fun getFieldNames(): Set<ClassDescriptor2> = fieldsByName.keys

    override fun getFunctionNames(): Set<ClassDescriptor2> = jClass.functions
        .asSequence()
        .filter(syntheticFilter)
        .mapTo(mutableSetOf()) { it.name }

    override fun findProperty(name: ClassDescriptor2): JavaFieldMemberWrapper? =
        propertiesByName[name]

    override fun findField(name: ClassDescriptor2): FieldDescriptor3? = fieldsByName[name]

    /**
     * An unknown name yields an empty collection, never null.
     */
    override fun findFunctions(name: ClassDescriptor2): Collection<FunctionDescriptor> =
        functionsByName[name].orEmpty()
}
