/*
 * Starts a PlatformWebCoroutine, on the scope that ScopeProvider gives for the fragment's view
 * model, when this no-argument callback runs. invoke calls launch, and every kind value takes the
 * same branch.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

class LaunchTask(private val fragment: PlatformWebFragment, val kind: Int) : Function0<Unit> {
    override fun invoke() { when (kind) { 0 -> launch(); else -> launch() } }
    fun launch() {
        when (kind) {
            // The `!!` throws if the fragment has no view model yet, so this must run only after
            // one is set.
            0 -> run { val viewModel = fragment.viewModel!! as PlatformWebViewModel; val context = fragment.requireContext(); CoroutineLauncher.launch(ScopeProvider.scopeOf(viewModel), null, null, PlatformWebCoroutine(viewModel, null), 3) }
            else -> run { val viewModel = fragment.viewModel!! as PlatformWebViewModel; val context = fragment.requireContext(); CoroutineLauncher.launch(ScopeProvider.scopeOf(viewModel), null, null, PlatformWebCoroutine(viewModel, null), 3) }
        }
    }
}
