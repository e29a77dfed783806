package unnamed

import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** When the user's current app session started (epoch milliseconds, kept in the preferences). */
class LastSessionStartUseCase(private val preferencesRepository: PreferencesRepository) {

    private val key: PreferenceKey<Long> = PreferenceKeys.create(KEY)

    /** The start of the last session, 0 before the first one, and its changes. */
    fun startTimeFlow(): Flow<Long> =
        preferencesRepository.readOrDefault(key, 0L).map { (it as? Long) ?: 0L }

    /** The start of the last session as an instant; null before the first one (AppStartupTracker). */
    val lastSessionSaveDateInMillis: Flow<Instant?>
        get() = startTimeFlow().map { if (it == 0L) null else Instant.ofEpochMilli(it) }

    /** Starts a new session now. */
    suspend fun reset() {
        val now = System.currentTimeMillis()
        // The block gets null while nothing is stored: typed Long? so it is not unboxed.
        @Suppress("UNCHECKED_CAST")
        preferencesRepository.update(key as PreferenceKey<Long?>) { now }
    }

    private companion object {
        const val KEY = "last_session_start_time_millis"
    }
}
