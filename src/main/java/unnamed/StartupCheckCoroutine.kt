/*
 * Converts startupCheck.shown to a flow and passes each emitted value to dispatch, suspending
 * while collecting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

private suspend fun CoroutineScope.startupCheckCoroutine(startupCheck: StartupCheck,  expensesDetailAdapter: Pager) {
    toFlow(startupCheck.shown).collect { shown -> expensesDetailAdapter.dispatch(shown) }
}
