/*
 * Resends events saved in file-based event storage, and turns a missing storage file into a logged
 * warning instead of a failure.
 */
package unnamed

import java.io.FileNotFoundException

class EventStorageCheckCoroutine(
    private val eventStorageHolder: EventStorageHolder
) {

    /**
     * Returns Unit when the resend finishes or a warning was logged, and null otherwise; the
     * storage must be an EventFileStorageImpl, or the cast throws.
     */
    suspend operator fun invoke(): Unit? =
        try {
            val eventStorage = eventStorageHolder.storageManager.eventStorage
            (eventStorage as EventFileStorageImpl).resendSavedEvents()
            Unit
        } catch (e: FileNotFoundException) {
            // No warning is logged when the exception carries no message
            e.message?.let {
                eventStorageHolder.storageManager.log.warn("Event storage file not found: $it")
                Unit
            }
        }

}
