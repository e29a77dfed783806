/*
 * Waits the controller's timeout, then sets its inserting flag back to false.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun delayThenResetFlag(state: DepositWebController) {
    delay(DepositWebController.timeout)
    state.isInserting.value = false
}
