/*
 * Keys a lookup by ClassId alone: equals and hashCode ignore relativeName, so keys with different
 * ClassData still match.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

internal class ClassIdKey(val classId: ClassId, val relativeName: ClassData?) {
    override fun equals(other: Any?): Boolean = other is ClassIdKey && classId == other.classId

    override fun hashCode(): Int = classId.hashCode()
}
