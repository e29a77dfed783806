package unnamed

import kotlinx.coroutines.flow.first

class DepositScreenTrackingAction(
    private val callbacks: DeeplinkManagerCallbacks
) {

    suspend fun run() {
        with(callbacks) {
            // first() waits for the first value. Tracking runs only when that value is not a
            // JsonObjectType.
            if(target.appDataFlow.first() !is JsonObjectType){
                onFirstValue()
                tracker.trackDepositScreens()
            }
        }
    }
}
