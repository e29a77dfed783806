package unnamed

class PartInitAction(
    private val controller: BetPlacementController,
) {

    // Suspends for good: send never returns normally.
    suspend operator fun invoke() {
        // The action is sent with the controller and a zero value.
        controller.makeBetUseCase.balanceUseCase.send(SendAction(controller, 0))
    }

}
