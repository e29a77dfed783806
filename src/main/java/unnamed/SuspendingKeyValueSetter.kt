package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SuspendingKeyValueSetter(private val key: String, private val value: String) {
    suspend operator fun invoke(map: MutablePreferences) {
        // The key is wrapped by stringPreferencesKey, and the value is stored as given.
        map[stringPreferencesKey(key)] = value
    }
}
