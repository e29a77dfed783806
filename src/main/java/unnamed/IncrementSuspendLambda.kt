package unnamed

import kotlinx.coroutines.flow.first

/**
 * Reads the deposit counter and adds one, so a count of 41 gives 42.
 */
suspend fun DepositCounterUseCase.increment(): Int = counterFlow().first() + 1
