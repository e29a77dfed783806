/*
 * Runs prepare() and then tracks the deposit screens, but only when the first app-data value read
 * isn't a JsonObjectType.
 */
package unnamed

import kotlinx.coroutines.flow.first

class DepositScreenTrackingAction(
    private val callbacks: DeeplinkManagerCallbacks
) {

    suspend fun run() {
        with(callbacks) {
            if(stateHolder.appDataFlow.first() !is JsonObjectType){
                prepare()
                tracker.trackDepositScreens()
            }
        }
    }
}
