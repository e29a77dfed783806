/*
 * A function object that returns the constant stored in the table's propertyConstants under the
 * given property signature.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature as PropertyKey

object LoadConstantFromPropertyFn :
    Function2<AnnotationTable, PropertyKey, Any?> {
    override operator fun invoke(table: AnnotationTable, key: PropertyKey): Any? {
        return table.propertyConstants[key]
    }
}
