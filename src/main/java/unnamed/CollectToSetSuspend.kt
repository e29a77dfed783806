/*
 * Returns the first set the flow emits, joined with the strings that block produces afterwards.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

suspend fun SentToMarketingIdsUseCase.collectToSetSuspend(block: suspend () -> Iterable<String>): Set<String> {
    return flow.first() + block()
}
