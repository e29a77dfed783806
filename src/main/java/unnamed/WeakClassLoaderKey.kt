/*
 * Lets a class loader act as a map key without keeping it reachable, comparing loaders by
 * identity.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakClassLoaderKey(classLoader: ClassLoader) {
    private val classLoaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)
    private val identityHash: Int = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean {
        // Two keys whose loaders were both collected compare equal, because both references then
        // return null.
        return other is WeakClassLoaderKey &&
                classLoaderRef.get() === other.classLoaderRef.get()
    }

    override fun hashCode(): Int = identityHash
    override fun toString(): String = classLoaderRef.get()?.toString() ?: "<null>"
}
