package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The e-mail address the user signed in with, kept in the preferences. */
class EmailUseCase(private val preferencesRepository: PreferencesRepository) {

    private val key: PreferenceKey<String> = PreferenceKeys.stringKey(KEY)

    /** The stored address ("" when none), and its changes. */
    fun getFlow(): Flow<String> =
        preferencesRepository.readOrDefault(key, "").map { it as? String ?: "" }

    suspend fun get(): String = getFlow().first()

    /** [getFlow] under the name the platform page reads the address by (its app prompt's subtitle). */
    fun refresh(): Flow<String> = getFlow()

    suspend fun save(email: String) {
        // Nothing is stored before the first sign-in: the block takes the stored value as nullable.
        @Suppress("UNCHECKED_CAST")
        preferencesRepository.update(key as PreferenceKey<String?>) { email }
    }

    private companion object {
        const val KEY = "user_email"
    }
}
