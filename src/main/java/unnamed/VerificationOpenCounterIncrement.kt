/*
 * Suspends for the flow's first value and returns it plus one, storing nothing.
 */
package unnamed

import kotlinx.coroutines.flow.first

suspend fun VerificationOpenCounterUseCase.increment(): Int = openCounterFlow.first() + 1
