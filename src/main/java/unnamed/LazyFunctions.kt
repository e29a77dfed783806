package unnamed

import kotlin.LazyThreadSafetyMode as LazyMode

/**
 * Uses the same implementation as LazyMode.SYNCHRONIZED.
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = LazyInitializer(initializer)

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the specified [mode].
 */
public fun <T> lazy(mode: LazyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyMode.SYNCHRONIZED -> LazyInitializer(initializer)
        LazyMode.PUBLICATION -> LazyHolder(initializer)
        LazyMode.NONE -> UnsafeLazy(initializer)
    }
