package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** On each emission opens the screen from screensProvider through the router and refreshes the main view model. */
class ScreensRefreshContinuation(
    val viewModel: MainActivity
) : FlowCollector<Unit> {
    /**
     * The cast fails with ClassCastException unless the cicerone router is a ScreenRouter;
     * navigation runs before the refresh.
     */
    override suspend fun emit(value: Unit) {
        val router: Router = (viewModel.cicerone.router as ScreenRouter)
        router.navigate(viewModel.screensProvider.searchProvider)
        viewModel.mainViewModel.refresh()
    }
}
