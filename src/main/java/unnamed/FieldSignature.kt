/*
 * Builds a getter-style signature from a field: getter name, "()", type descriptor.
 */
package unnamed

import java.lang.reflect.Field

internal class FieldSignature(val javaField: Field) : MemberSignature() {
    override fun asString(): String =
        AccessorNames.getterName(javaField.name) + "()" + javaField.type.typeDescriptor()
}
