package unnamed

/**
 * Pairs a module descriptor with its enabled flag.
 */
class ModuleDescriptorHolder(
    val ownerModuleDescriptor: ModuleDescriptor,
    val enabled: Boolean
)
