package unnamed

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The ids of the users who have started the robot on the demo account (RobotTrading adds the
 * user's id at their first start; DemoTradingFlowSource reports it), kept in the preferences; empty
 * until one is stored.
 */
class StartedDemoTradingIdsUseCase(private val preferencesRepository: PreferencesRepository) {

    private val key: PreferenceKey<Set<String>> = stringSetPreferencesKey("started_demo_trading_ids")

    /** The stored ids, and their changes. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<Set<String>> =
        preferencesRepository.readOrDefault(key, emptySet()).map { it as Set<String> }

    fun getIds(): Flow<Set<String>> = invoke()

    /** Stores the ids [function] makes of the stored ones. */
    suspend fun update(function: (Set<String>) -> Set<String>) {
        // The repository hands over null while nothing is stored.
        preferencesRepository.update(key) { stored: Set<String>? -> function(stored ?: emptySet()) }
    }
}
