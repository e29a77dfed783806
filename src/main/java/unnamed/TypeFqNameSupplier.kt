/*
 * Builds the qualified built-ins name of a primitive type or of its array type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class TypeFqNameSupplier(val typeInfo: PrimitiveType, val kind: Int) : Function0<FqName> {
    /**
     * Kind 0 picks the array name, as kotlin.IntArray for INT; any other kind picks the plain
     * name.
     */
    override fun invoke(): FqName = if (kind == 0) {
        StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(typeInfo.arrayTypeName)
    } else {
        StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(typeInfo.typeName)
    }
}
