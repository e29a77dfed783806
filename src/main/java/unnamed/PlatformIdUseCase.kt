package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The signed-in user's id on the trading platform, kept in the preferences (the profile sync saves it). */
class PlatformIdUseCase(private val preferencesRepository: PreferencesRepository) {

    private val key: PreferenceKey<String> = PreferenceKeys.stringKey(KEY)

    /** The stored id (null when none), and its changes. */
    fun getFlow(): Flow<Long?> =
        preferencesRepository.readOrDefault(key, "").map { (it as? String)?.toLongOrNull() }

    suspend fun get(): Long? = getFlow().first()

    suspend fun save(platformId: Long) {
        // Nothing is stored before the first sign-in: the block takes the stored value as nullable.
        @Suppress("UNCHECKED_CAST")
        preferencesRepository.update(key as PreferenceKey<String?>) { platformId.toString() }
    }

    private companion object {
        const val KEY = "platform_id"
    }
}

/** The same store under the name the profile sync takes it by. */
typealias PlatformIdUseCaseApi = PlatformIdUseCase
