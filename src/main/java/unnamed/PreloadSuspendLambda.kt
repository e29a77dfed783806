package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Steps run one after another, each finishing before the next starts: connectivity, then Firebase,
 * then image preloading.
 */
private suspend fun CoroutineScope.preloadSuspendLambda(viewModel: LaunchAppViewModel) {
    viewModel.internetStepUseCase.checkInternet(viewModel.scope)
    viewModel.firebaseInitStepUseCase.initScopeAndCheck(viewModel.scope)
    viewModel.staticImageDecodeStepUseCase.preloadImages(viewModel.scope)
}

/** The launch sequence as the launch view model starts it ([completion] unused: a new block each call). */
internal fun LaunchAppStartLambda(viewModel: LaunchAppViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { preloadSuspendLambda(viewModel) }
