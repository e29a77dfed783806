/*
 * Builds a coroutine block that calls deeplinkManager.runWithScope on this presenter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun BaseDepositPresenter.reviewFlowLambda(): suspend CoroutineScope.() -> Unit = {
    deeplinkManager.runWithScope()
}
