/*
 * Wraps a class descriptor as a TypeProvider that yields its default type, with equality and
 * hashing based only on that descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class ClassDescriptorKey(@JvmField val classDescriptor: ClassDescriptor) : TypeProvider {

    override fun getType(): KotlinType = classDescriptor.defaultType
    override fun toString(): String = "Class{${classDescriptor.defaultType}}"
    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassDescriptorKey)?.classDescriptor
    override fun hashCode(): Int = classDescriptor.hashCode()
}
