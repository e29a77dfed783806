/*
 * Collects the host store's updates through a RequestTransform bound to this host.
 */
package unnamed

private suspend fun FlowHost.runFlow() {
    val request = this
    request.store.updates.collectValues(RequestTransform(request, 0))
}
