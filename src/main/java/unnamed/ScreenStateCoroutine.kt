package unnamed

class ScreenStateCoroutine(
    private val screenState: FlowHolder2,
) {
    suspend fun invokeSuspend() {
        // The task receives the holder and 0.
        screenState.notificationPermissionAnalyticsUseCase
            .runStep(
                LoadTask(screenState, 0),
            )
    }
}
