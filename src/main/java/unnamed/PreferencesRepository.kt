package unnamed

import kotlinx.coroutines.flow.Flow

/** Reads and updates the app's preferences (implemented by [PreferencesRepositoryImpl]). */
interface PreferencesRepository {

    /** The values stored under [prefsKey], emitted again when they change. */
    fun <T> read(prefsKey: PreferenceKey<T>): Flow<*>

    /** Like [read], with [value] while nothing is stored under the key. */
    fun <T> readOrDefault(prefsKey: PreferenceKey<T>, value: T): Flow<*>

    /** Stores the result of [block] applied to the current value under [key]. */
    suspend fun <T> update(key: PreferenceKey<T>, block: (T) -> T): Any?

    /** The values under [key], with [default] until one is written. */
    fun <T> write(key: PreferenceKey<T>, default: T): Flow<*> = readOrDefault(key, default)
}
