package unnamed

/**
 * The marker a lazy holder keeps until its initializer has run (kotlin's internal
 * UNINITIALIZED_VALUE): compared by identity, never handed out as a value.
 */
internal object UninitializedValue

/** The marker under kotlin's own name, as the lazy holders (LazyInitializer) read it. */
internal typealias UNINITIALIZED_VALUE = UninitializedValue

/** The marker under the name LazyHolder reads it by. */
internal typealias UNINITIALIZED = UninitializedValue
