/*
 * Exposes four shared style holders as static JVM fields; each is fixed once at object
 * initialization from PlatformSupport.isSupported, so a later change in support is not picked up.
 */
package unnamed

// Each holder picks its variant (0 or 1) depending on platform support
object ButtonStyles {
    @JvmField
    val primaryAction =
        if (PlatformSupport.isSupported) FactoryHolder(0, Factories.primary)
        else FactoryHolder(1, Factories.primary)

    @JvmField
    val secondaryAction =
        if (PlatformSupport.isSupported) FactoryHolder(0, Factories.secondary)
        else FactoryHolder(1, Factories.secondary)

    /**
     * ArgsFactoryHolder takes the factory first and the variant second, the reverse of
     * FactoryHolder.
     */
    @JvmField
    val primaryLayout =
        if (PlatformSupport.isSupported) ArgsFactoryHolder(ArgsFactories.primary, 0)
        else ArgsFactoryHolder(ArgsFactories.primary, 1)

    @JvmField
    val secondaryLayout =
        if (PlatformSupport.isSupported) ArgsFactoryHolder(ArgsFactories.secondary, 0)
        else ArgsFactoryHolder(ArgsFactories.secondary, 1)
}
