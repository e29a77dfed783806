package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The tests' preferences, kept in memory by key name. */
class MemoryPreferences : PreferencesRepository {
    val values = MutableStateFlow<Map<String, Any?>>(emptyMap())
    override fun <T> read(prefsKey: PreferenceKey<T>): Flow<*> = values.map { it[prefsKey.name] }
    override fun <T> readOrDefault(prefsKey: PreferenceKey<T>, value: T): Flow<*> =
        values.map { if (prefsKey.name in it) it[prefsKey.name] else value }
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> update(key: PreferenceKey<T>, block: (T) -> T): Any? {
        // Atomic: some callers store their flags from parallel coroutines.
        var next: T? = null
        values.update { current -> block(current[key.name] as T).let { next = it; current + (key.name to it) } }
        return next
    }
}
