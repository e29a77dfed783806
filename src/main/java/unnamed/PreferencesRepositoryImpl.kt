package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The preferences store under the name the session reset (AppStartupOrchestrator) casts it to: its [dataStore] is edited there. */
typealias PreferencesUpdater = PreferencesRepositoryImpl

class PreferencesRepositoryImpl(@JvmField val dataStore: DataStore<Preferences>) :
    PreferencesRepository {
    override fun <T> read(prefsKey: PreferenceKey<T>): Flow<*> {
        val data = dataStore.data
        // Errors from the data flow are handled before mapping (a read failure as empty preferences), so
        // reading a key does not end the flow on a store failure.
        val safeData = data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }
        // Emits again only when the mapped value changes, not on every write to other keys.
        return safeData.map { it[prefsKey] }.distinctUntilChanged()
    }

    override fun <T> readOrDefault(prefsKey: PreferenceKey<T>, value: T): Flow<*> {
        val data = dataStore.data
        val safeData = data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }
        return safeData.map { it[prefsKey] ?: value }.distinctUntilChanged()
    }

    override suspend fun <T> update(key: PreferenceKey<T>, block: (T) -> T): Any? {
        // The block gets the stored value (unchecked: null while nothing is stored).
        @Suppress("UNCHECKED_CAST")
        return dataStore.edit { it[key] = block(it[key] as T) }
    }
}
