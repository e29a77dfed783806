/*
 * Combines distinct session changes with the scheduled verification counter work through a session
 * collector, and collects the combined flow only for its effects.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun indicatorData(owner: VerificationViewModel) {
    combine(
        owner.appDataRepository.sessionFlow.distinctUntilChanged(),
        owner.verificationOpenCounterUseCase.scheduleWork(),
        SessionCollector(owner, null, 0)
    ).collect()
}
