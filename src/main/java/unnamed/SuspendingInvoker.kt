/*
 * Invoking it observes the controller's event source with a DialogEventHandler.
 */
package unnamed

internal class SuspendingInvoker(private val flow: DialogController) {
    suspend operator fun invoke() {
        flow.events.source.observe(DialogEventHandler(flow))
    }
}
