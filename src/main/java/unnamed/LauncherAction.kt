/*
 * Invoking it runs one of two launches chosen by mode: a sign-in block in the source fragment's
 * view model, or an asset load in the fragment's lifecycle scope.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

class LauncherAction(val source: BaseAccountVerificationFragment, val launcher: SignInLauncher, val result: BooleanStore, val mode: Int) :
    () -> Any?, LambdaBase(0) {
    override fun invoke(): Any? {
        // Mode 0 returns result; every other mode returns Unit.
        return when (mode) {
            0 -> {
                val viewModel = source.viewModel
                CoroutineLauncher.launchIn(viewModel, SignInLauncherBlock(viewModel, launcher, null))
                result
            }
            else -> {
                CoroutineLauncher.launch(source.lifecycleScope, block = AssetsLoadContinuation(source, launcher, result, null))
                Unit
            }
        }
    }
}
