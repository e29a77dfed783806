package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The chosen strategy as stored under [key] (by its name), and its changes; while nothing (or
 * an unknown name) is stored, the strategy [selectValue] picks.
 */
class StrategyConfigFlow(
    private val key: PreferenceKey<Any>,
    private val preferences: PreferencesRepository,
    private val selectValue: suspend () -> CalculationMode,
) : Flow<CalculationMode> {

    private val values: Flow<CalculationMode> = preferences.read(key).map { stored ->
        when (stored) {
            is CalculationMode -> stored
            is String -> CalculationMode.values().firstOrNull { it.name == stored } ?: selectValue()
            else -> selectValue()
        }
    }

    override suspend fun collect(collector: FlowCollector<CalculationMode>) = values.collect(collector)
}

/** The strategy the flow holds now (its first value). */
suspend fun awaitAnalyticsValue(strategies: Flow<CalculationMode>): CalculationMode =
    strategies.first()
