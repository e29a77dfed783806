package unnamed

/**
 * Groups the collaborators passed around together as one value; it holds no logic.
 */
internal class ActivityContext(
    val winCounterProvider: WinCounterProvider,
    val openingStateProvider: FlowSource,
    val localExperiment: InAppReviewLocalExperiment,
    val showDialogUseCase: ShowAlertDialogUseCase,
    val packageNameProvider: PackageNameProvider2,
    val commonCallbacks: NavigationDependencies,
    val eventManager: EventManager,
    val appRatingProvider: AppRatingProvider
)
