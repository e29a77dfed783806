/*
 * Each collect call asks the presenter to show its push dialog if needed.
 */
package unnamed

class ChartStateCollector(
    private val uiState: PushNotificationPresenter,
) {
    suspend fun collect() {
        uiState.showPushDialogIfNeeded(true)
    }
}
