/*
 * A member scope that holds no members: every name set is empty and function lookups return an
 * empty list. Variable and type-alias lookups return null, whatever name is passed.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

object EmptyMemberScope : MemberScope {
    override fun getContributedFunctions(name: Name): Collection<SimpleFunctionDescriptor> =
        emptyList()

    override fun getVariableNames(): Set<Name> = emptySet()

    override fun getClassNames(): Set<Name> = emptySet()

    override fun getContributedVariable(name: Name): JavaFieldMemberWrapper? = null

    override fun getContributedTypeAlias(name: Name): TypeAliasDescriptor? =
        null

    override fun getFunctionNames(): Set<Name> = emptySet()

}
