package unnamed

class StrategySelectionProvider(
    private val preferencesRepository: PreferencesRepository,
    private val experimentsProviderApi: ExperimentsProvider
) : PreferencesRepositoryBase<Any>(preferencesRepository) {

    /**
     * Lazy because strategySelectionKey is declared further down; eager initialisation here would
     * read it before it is assigned.
     */
    @get:JvmName("strategyConfigFlow")
    val strategyConfig by lazy {
        StrategyConfigFlow(
            key = strategySelectionKey,
            preferences = preferencesRepository,
            selectValue = { defaultStrategy() }
        )
    }

    private val dataStore = preferencesRepository

    private val strategySelectionKey = PreferenceKeyFactory.create("strategy_selection")

    override val key: PreferenceKey<Any>
        get() = strategySelectionKey

    // Strategy derived from the experiment's default preset.
    suspend fun defaultStrategy(): CalculationMode =
        when (experimentsProviderApi.defaultPreset()) {
            DefaultPreset.CONSERVATIVE_DEFAULT -> CalculationMode.CONSERVATIVE
            DefaultPreset.OPTIMAL_DEFAULT -> CalculationMode.OPTIMAL
            DefaultPreset.FIXED_DEFAULT -> CalculationMode.FIXED
        }

    /** The chosen strategy and its changes (the config's flow, under its readers' names). */
    fun getStrategyConfig(): kotlinx.coroutines.flow.Flow<CalculationMode> = strategyConfig

    fun getDelay(): kotlinx.coroutines.flow.Flow<CalculationMode> = strategyConfig

    val selectedStrategy: kotlinx.coroutines.flow.Flow<CalculationMode> get() = strategyConfig

    /**
     * Passes function to editPreferences on the same repository the config reads from.
     */
    override suspend fun update(function: (Any?) -> Any?): Any? =
        editPreferences(dataStore) { function(it) }
}

/** The strategy selection, under the name its users inject it by. */
typealias PreferenceRepository = StrategySelectionProvider
