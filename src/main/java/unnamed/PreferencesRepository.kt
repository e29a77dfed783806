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

    /** [read] of the key [key] holds. */
    @Suppress("UNCHECKED_CAST")
    fun read(key: PreferenceKeyProvider): Flow<Any?> = read(key.getKey() as PreferenceKey<Any?>) as Flow<Any?>

    /** [write] of the key [key] holds, its values typed as [default]'s. */
    @Suppress("UNCHECKED_CAST")
    fun <T> write(key: PreferenceKeyProvider, default: T): Flow<T> = readOrDefault(key.getKey() as PreferenceKey<T>, default) as Flow<T>

    /** [write] under the name the bet-id stores give it: the values under [key], [default] until one is written. */
    fun <T> observe(key: PreferenceKeyProvider, default: T): Flow<T> = write(key, default)

    /** [update] of the key [key] holds. */
    @Suppress("UNCHECKED_CAST")
    suspend fun update(key: PreferenceKeyProvider, block: (Any?) -> Any?): Any? = update(key.getKey() as PreferenceKey<Any?>, block)
}
