package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Collects the unsent ids and the id from [userIdProvider] into one set of strings.
 */
internal class UserIdsSuspendMapper(
    private val unsentIdsRepository: UnsentBetIdsUseCase,
    private val userIdProvider: suspend () -> Number
) {
    /**
     * Ids are normalised through toLong, so 5 and 5.0 both become "5" and collapse to one entry.
     */
    suspend fun invoke(): Set<String> {
        val unsentIdsFlow: Flow<Set<Number>> = unsentIdsRepository.stateC

        // Takes only the current value of the flow, not later updates.
        return unsentIdsFlow.first()
            .map { it.toLong().toString() }
            .toSet()
            .plus(userIdProvider().toLong().toString())
    }
}
