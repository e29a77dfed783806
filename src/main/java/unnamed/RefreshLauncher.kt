/*
 * Collector that, for each Unit emitted, launches a refresh coroutine in the scope provided for
 * the owner's view model. Id 0 picks RefreshBlock, and any other id picks RefreshBlockDefault.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshLauncher(
    scope: CoroutineScope,
    private val owner: RefreshOwner,
    private val id: Int
) : ValueCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Throws if the owner has no view model or the view model is not a ScopedViewModel.
        val viewModel = owner.viewModel!! as ScopedViewModel
        when (id) {
            0 -> CoroutineLauncher.launch(
                scope = ScopeProvider.provideScope(viewModel),
                block = RefreshBlock(viewModel, null)
            )
            else -> CoroutineLauncher.launch(
                scope = ScopeProvider.provideScope(viewModel),
                block = RefreshBlockDefault(viewModel)
            )
        }
    }
}
