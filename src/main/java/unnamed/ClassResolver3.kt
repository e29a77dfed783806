/*
 * Looks up class descriptors through a cache made by the components' storage manager, with
 * retrieveClass as loader and a ClassIdKey of id and module context as key.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class ClassResolver3(val components: ResolverComponents) {

    val classCache: ClassCache = components.storageManager.createCache(this::retrieveClass)

    fun findClass(classId: ClassId, moduleContext: ModuleContext?): ClassDescriptor =
        classCache.invoke(ClassIdKey(classId, moduleContext))

    companion object {
        val knownClassIds: Set<ClassId> = setOf(
            ClassId.of(ClassHolder.DEFAULT.toName())
        )
    }
}
