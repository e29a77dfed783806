/*
 * Pairs a Kotlin reflection module descriptor with an enabled flag.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class ModuleDescriptorHolder(
    val ownerModuleDescriptor: ModuleDescriptor,
    val enabled: Boolean
)
