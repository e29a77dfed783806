package unnamed

/**
 * The marker a lazy holder keeps until its initializer has run (kotlin's internal
 * UNINITIALIZED_VALUE): compared by identity, never handed out as a value.
 */
internal object UninitializedValue
