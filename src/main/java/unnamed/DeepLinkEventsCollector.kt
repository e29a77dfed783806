/*
 * Passes each confirmPasswordState value from the host's events to the host's handleValues.
 */
package unnamed

class DeepLinkEventsCollector(private val host: DeepLinkHost) {

    suspend fun collect() {
        with(host.events) {
            confirmPasswordState.collect(host::handleValues)
        }
    }
}
