package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * When each once-a-day analytics event was last sent: a JSON map of event key -> time in
 * milliseconds, kept in the app's preferences. Null while nothing is stored.
 */
class DailySentEventsPreference(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<String>(preferencesRepository) {

    override val key: PreferenceKey<String> = PreferenceKeys.key("daily_sent_events")

    override val defaultValue: String get() = ""

    fun getDailySentEventsFlow(): Flow<String?> = flow().map { it.ifEmpty { null } }

    suspend fun save(data: DailySentEventsData) = save(data.json ?: "")
}
