package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Whether the app is in its first start (kept in the preferences; true until something stores
 * otherwise). The start tracker reads [flow] and, when a new day's session begins, [reset]s it.
 */
class FirstStartUseCase(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<Boolean>(preferencesRepository) {

    override val key: PreferenceKey<Boolean> = PreferenceKeyFactory.booleanKey(KEY)

    override fun defaultValue(): Boolean = true

    /** The stored flag (or true), and its changes. */
    val flow: Flow<Boolean> get() = flow()

    /** Marks the app as in its first start again. */
    suspend fun reset() {
        save(true)
    }

    private companion object {
        const val KEY = "is_first_start"
    }
}
