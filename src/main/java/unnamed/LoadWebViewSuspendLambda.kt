package unnamed

/**
 * Runs loadWebView on fragment inside whenStateAtLeast for lifecycleState.
 */
suspend fun loadWebView(lifecycleOwner: LifecycleOwner, lifecycleState: LifecycleState, loadWebView: SuspendActionBlock, fragment: ActivationStepsFragment) {
    lifecycleOwner.whenStateAtLeast(lifecycleState) {
        loadWebView(fragment)
    }
}
