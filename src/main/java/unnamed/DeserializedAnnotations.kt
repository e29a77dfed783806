/*
 * Wraps a deferred annotation list as Annotations; the storage manager builds the list once, and
 * both emptiness checks and iteration read that one list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

open class DeserializedAnnotations(storageManager: StorageManager, compute: () -> List<AnnotationDescriptor>) : Annotations {
    /**
     * compute runs through storageManager on first isEmpty or iterator call.
     */
    private val annotations by storageManager.createLazyValue(compute)

    override fun isEmpty() = annotations.isEmpty()

    /**
     * Final, so a subclass cannot iterate over anything but the cached list.
     */
    final override fun iterator() = annotations.iterator()
}
