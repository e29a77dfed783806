/*
 * Writes one argument into a static field by reflection, since the receiver is null, and returns
 * Unit.
 */
package unnamed

import java.lang.reflect.Field

internal class FieldSetter(field: Field, useJvm: Boolean) : FieldCaller(field, useJvm, isGetter = false), Caller {
    override fun call(args: Array<out Any?>): Any {
        verifyArgs(args)
        field.set(null, CollectionsUtils.getSingleValue(args))
        return Unit
    }
}
