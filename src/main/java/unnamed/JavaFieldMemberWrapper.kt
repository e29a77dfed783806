/*
 * Adapts a reflected Java field to the Kotlin reflection member structure by returning that field
 * as its member.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Member
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember

class JavaFieldMemberWrapper(member: Field) : ReflectJavaMember() {
    private val field: Field = member

    override fun getMember(): Member {
        return field
    }
}
