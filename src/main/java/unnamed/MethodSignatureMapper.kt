/*
 * Builds a method descriptor from a name and descriptor string, then wraps it in a loader tied to
 * this mapper.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class MethodSignatureMapper(
    val typeMapper: TypeMapper,
    val cache: HashMap<Any, Any>?,
    secondaryCache: HashMap<Any, Any>?,
) {
    fun findMethod(name: Name, desc: String): MemberCacheLoader {
        val descriptor = MethodDescriptorFactory.create(name.asString(), desc)
        return MemberCacheLoader(this, descriptor)
    }
}
