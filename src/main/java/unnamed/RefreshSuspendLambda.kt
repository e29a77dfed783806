package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the controller's updates; the collection never completes on its own
internal fun refreshSuspendLambda(controller: RefreshController): suspend CoroutineScope.() -> Unit = {
    controller.updates.collect(ControllerCollector(controller, 26))
}
