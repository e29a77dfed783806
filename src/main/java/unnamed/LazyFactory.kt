package unnamed

/**
 * Creates the lazily computed values the view models, holders and descriptors keep: the
 * initializer runs on first access and its result is kept.
 */
object LazyFactory {

    /** Synchronized lazy value. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** Lazy value with the given thread-safety mode. */
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /** Synchronized lazy value. */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}

/** The lazy factory under the name the indicator presenter gives it. */
typealias LazyProvider = LazyFactory
