/*
 * Passes a LoadTask built from the view model to runStep on its
 * notificationPermissionAnalyticsUseCase.
 */
package unnamed

class ScreenStateCoroutine(
    private val screenState: IndicatorManualConfigViewModel,
) {
    suspend fun invokeSuspend() {
        screenState.notificationPermissionAnalyticsUseCase
            .runStep(
                LoadTask(screenState, 0),
            )
    }
}
