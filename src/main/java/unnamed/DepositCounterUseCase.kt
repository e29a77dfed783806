package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Counts the deposits the user has made from the app (kept in the preferences). */
class DepositCounterUseCase(private val preferencesRepository: PreferencesRepository) {

    private val key: PreferenceKey<Int> = PreferenceKeys.create(KEY)

    /** The number of deposits, and its changes. */
    fun counterFlow(): Flow<Int> =
        preferencesRepository.readOrDefault(key, 0).map { (it as? Int) ?: 0 }

    /** Whether the user has made at least one deposit. */
    suspend fun isAlreadyTopUped(): Boolean = counterFlow().first() > 0

    /** Counts one more deposit. */
    suspend fun add() {
        preferencesRepository.update(key) { (it as Int?)?.plus(1) ?: 1 }
    }

    private companion object {
        const val KEY = "deposit_counter"
    }
}
