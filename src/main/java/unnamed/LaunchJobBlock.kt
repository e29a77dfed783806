/*
 * Calls collectLimitStatus again whenever any of the three holders emits, once all have emitted;
 * their values are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun LaunchJobBlock(owner: LimitsViewModel) {
    combine(
        owner.limitStatusHolder,
        owner.settingsStateHolder,
        owner.usageStateHolder
    ) { _, _, _ ->
        owner.collectLimitStatus()
    }.collect()
}
