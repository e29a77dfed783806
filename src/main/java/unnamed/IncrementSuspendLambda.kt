package unnamed

/**
 * Awaits newId() and adds one, so a result of 41 gives 42.
 */
suspend fun DepositCounterUseCase.increment(): Int = newId().await() + 1
