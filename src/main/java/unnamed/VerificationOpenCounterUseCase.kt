package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Counts how often the user opened the identity verification page (kept in the preferences); the
 * verification experiments read the count.
 */
class VerificationOpenCounterUseCase(private val preferencesRepository: PreferencesRepository) {

    private val key: PreferenceKey<Int> = PreferenceKeys.create(KEY)

    /** The number of openings so far, and its changes. */
    val openCounterFlow: Flow<Int> =
        preferencesRepository.readOrDefault(key, 0).map { (it as? Int) ?: 0 }

    /** The count as the experiments combine it with the session. */
    fun scheduleWork(): Flow<Int> = openCounterFlow

    /** Counts one more opening of the page. */
    suspend fun incrementOpenCount() {
        preferencesRepository.update(key) { (it as Int?)?.plus(1) ?: 1 }
    }

    private companion object {
        const val KEY = "verification_open_counter"
    }
}
