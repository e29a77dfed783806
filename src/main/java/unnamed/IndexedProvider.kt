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
        29 -> VerificationOpenCounterUseCase(provider.get() as PreferencesRepository)
        else -> throw IllegalStateException("IndexedProvider: binding $index is not known")
    }
}
