/*
 * Posts shouldLogin's first boolean, wrapped in BooleanResult, through the fragment's
 * subtitleState view model.
 */
package unnamed

private suspend fun booleanEmit(source: PostOnboardingChartFragment) {
    (source.subtitleState!! as ExportViewModel).apply {
        postValue(BooleanResult((source.subtitleState!! as ExportViewModel).shouldLogin.awaitFirstBoolean()))
    }
}
