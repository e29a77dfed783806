package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Steps run one after another, each finishing before the next starts: connectivity, then Firebase,
 * then image preloading.
 */
private suspend fun CoroutineScope.preloadSuspendLambda(viewModel: LaunchAppViewModel) {
    viewModel.internetStepUseCase.checkInternet(viewModel.getScope())
    viewModel.firebaseInitStepUseCase.initScopeAndCheck(viewModel.getScope())
    viewModel.staticImageDecodeStepUseCase.preloadImages(viewModel.getScope())
}
