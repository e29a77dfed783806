package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey as keyOf

class SuspendingKeyValueSetter(private val key: String, private val value: String) {
    suspend operator fun invoke(map: MutablePreferences) {
        // The key is wrapped by keyOf, and the value is stored as given.
        map[keyOf(key)] = value
    }
}
