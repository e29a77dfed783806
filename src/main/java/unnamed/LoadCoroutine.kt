package unnamed

class LoadCoroutine(
    private val viewModel: CoroutineScopeImpl
) {

    /**
     * Suspends until the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Collecting a state flow never completes.
        viewModel.appRepository.isEnabled.collect(StateCollector(viewModel, 28))
    }

}
