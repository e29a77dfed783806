/*
 * Twice, runs a timed step with the fragment's DELAY_MILLIS, then pulls the next candles from the
 * export view model and subscribes the chart to them.
 */
package unnamed

suspend fun chartAnimationLoop(loader: PostOnboardingChartFragment, ) {
    for (i in 0 until 2) {
        TimedExecutor.runTimed(PostOnboardingChartFragment.DELAY_MILLIS, TimedStepLambda(null))
        // Throws if the view model is null or is not an ExportViewModel.
        var candles = (loader.viewModel!! as ExportViewModel).candleSource.nextCandle()
        loader.subscribeToChart(candles)
    }
}
