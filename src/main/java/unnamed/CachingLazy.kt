package unnamed

import javax.inject.Provider

/**
 * A provider's value, built on first use and kept: the first [value] (or [get]) asks [provider]
 * once, later calls return the same instance; concurrent first calls get one instance.
 */
class CachingLazy<T>(provider: Provider<T>) : LazyValue<T>, Provider<T> {

    @Volatile
    private var provider: Provider<T>? = provider

    @Volatile
    private var instance: Any? = uninitialized

    override val value: T
        get() {
            var result = instance
            if (result === uninitialized) {
                synchronized(this) {
                    result = instance
                    if (result === uninitialized) {
                        result = provider!!.get()
                        instance = result
                        // The provider is not needed once the value is kept.
                        provider = null
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

    override fun isInitialized(): Boolean = instance !== uninitialized

    override fun get(): T = value

    companion object {
        /** Marks a value not built yet (null is a value a provider may give). */
        @JvmField
        val uninitialized: Any = Any()
    }
}
