package unnamed

/**
 * The Nothing return type means this only ends by throwing, such as on cancellation.
 */
suspend fun retryLoop(presenter: BaseDepositPresenter): Nothing {
    presenter.refresh.duoAuthCallbacks.collect(SuspendFunctionLambda(presenter, 1))
}
