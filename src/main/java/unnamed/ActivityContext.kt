package unnamed

/**
 * Groups the collaborators passed around together as one value; it holds no logic.
 */
class ActivityContext(
    val winCounterProvider: WinCounterProvider,
    val openingStateProvider: ReviewDialogPolicy,
    val localExperiment: InAppReviewLocalExperiment,
    val showDialogUseCase: ShowAlertDialogUseCase,
    val packageNameProvider: PackageNameProvider2,
    val commonCallbacks: NavigationDependencies,
    val eventManager: EventManager,
    val appRatingProvider: AppRatingProvider
) {
    /** The review dialog's parts under the names the robot screen's state view model reads them by. */
    val winCounter get() = winCounterProvider
    val reviewPolicy get() = openingStateProvider
    val dialogConfig get() = localExperiment
}
