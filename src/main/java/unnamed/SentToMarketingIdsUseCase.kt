package unnamed

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * The ids of the users whose registration has already gone to the marketing reports
 * (SessionEventReporter sends a user's once), kept in the preferences; empty until one is stored.
 */
class SentToMarketingIdsUseCase(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<Set<String>>(preferencesRepository) {

    override val key: PreferenceKey<Set<String>> = stringSetPreferencesKey("sent_to_marketing_ids")

    override fun defaultValue(): Set<String> = emptySet()

    /** The stored ids, and their changes. */
    val flow: Flow<Set<String>> get() = flow()

    fun getSentIds(): Flow<Set<String>> = flow()

    /** Stores the ids [function] makes of the stored ones. */
    suspend fun sendMarketing(function: (Set<String>) -> Set<String>) {
        update { function(this) }
    }
}
