/*
 * Links field descriptors into a parent chain; matches walks toward the root and is true once any
 * node's descriptor equals the given one.
 */
package unnamed
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor

internal class DescriptorChain(
    val parent: DescriptorChain?,
    val cloneDescriptor: FieldDescriptor,
    val descriptorList: List<*>,
    val descriptorMap: Map<*, *>
) {
    fun matches(descriptor: FieldDescriptor): Boolean = cloneDescriptor == descriptor || parent != null && parent.matches(descriptor)
}
