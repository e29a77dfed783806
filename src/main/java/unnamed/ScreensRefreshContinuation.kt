package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** On each emission opens the screen from screensProvider through the router and refreshes the main view model. */
class ScreensRefreshContinuation(
    val viewModel: MainActivity
) : FlowCollector<Unit> {
    /**
     * Navigation runs before the refresh.
     */
    override suspend fun emit(value: Unit) {
        val router: Router = viewModel.cicerone.router
        router.navigate(viewModel.screensProvider.searchProvider)
        viewModel.mainViewModel.refresh()
    }
}
