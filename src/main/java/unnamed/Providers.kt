package unnamed

import javax.inject.Provider

/**
 * The component graphs' scoping of a binding: the provider it gives builds its instance on first
 * use and hands out that same instance afterwards ([CachingLazy]); a provider that already caches
 * is returned as it is.
 */
object Providers {

    @JvmStatic
    fun <T> scoped(provider: Provider<T>): Provider<T> =
        if (provider is CachingLazy<*>) provider else CachingLazy(provider)

    /** Same as [scoped]: the name ComponentGraph and the chat SDK's component use. */
    @JvmStatic
    fun <T> provide(provider: Provider<T>): Provider<T> = scoped(provider)
}
