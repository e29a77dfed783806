package unnamed

/**
 * The app graph's one-input bindings over the preferences (AppComponent; ComponentGraph and
 * ServiceGraph name the same switch): [index] picks the class get() builds from [provider]'s
 * value, a new one on each call. The indices whose class the graph's readers name are built; the
 * others' classes are not known (the first commit lost this body), and asking for one fails with
 * the index.
 */
class IndexedProvider(val provider: javax.inject.Provider<*>, val index: Int) : Provider {

    override fun get(): Any? = when (index) {
        // How often the verification screen was opened (the verification view model's counter).
        // The chart-entry mapper over the direction calculators' provider (ComponentGraph's
        // pageLoaderCounter: the MACD chart's controller and the robot chart presenter take it).
        5 -> ChartEntryMapper(provider.get() as DirectionCalculatorProvider)
        // The indicator charts' line styles over the context (ComponentGraph's StateHolder6 10,
        // IndicatorLines' CCI, MACD, RSI and stochastic inputs).
        0 -> LineChartStyle(provider.get() as android.content.Context)
        6 -> MacdLineChartStyle(provider.get() as android.content.Context)
        7 -> RsiLineChartStyle(provider.get() as android.content.Context)
        8 -> StochLineChartColors(provider.get() as android.content.Context)
        // The indicator charts' positions over the chart graph's candle cache (the RSI/CCI chart's,
        // the MACD chart's, the stochastic chart's: ChainedProvider 5, SwitchingProvider4 17,
        // ChainedProvider 6 read them so).
        2 -> CandleCache(provider.get() as QueuePair)
        3 -> SmoothCandlesProvider(provider.get() as QueuePair)
        4 -> SmoothingCandlesProvider(provider.get() as QueuePair)
        // The charts' auto-scroller over the chart's start time (ChartInitializer's and the chains'
        // fourth input; the only auto-scroller class there is).
        10, 11 -> DeceleratingChartAutoScroller(provider.get() as ChartStartTimeProvider)
        29 -> VerificationOpenCounterUseCase(provider.get() as PreferencesRepository)
        else -> throw IllegalStateException("IndexedProvider: binding $index is not known")
    }
}
