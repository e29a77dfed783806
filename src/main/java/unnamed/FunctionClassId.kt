/*
 * Names a family of arity-numbered classes: toString renders package.prefixN as a pattern, and
 * getNameForArity(2) with prefix Function yields identifier Function2.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

abstract class FunctionClassId(
    val packageFqName: FqName,
    val classNamePrefix: String
) {
    override fun toString() = buildString {
        append(packageFqName)
        append('.')
        append(classNamePrefix)
        append('N')
    }

    fun getNameForArity(arity: Int) = Name.identifier("$classNamePrefix$arity")
}
