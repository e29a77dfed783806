package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey

class LastAppVersionPreference(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<String>(preferencesRepository) {

    /**
     * The stored version is the version name (UpdatesManager compares it with the running one's)
     * under this fixed key; renaming the key loses the saved value.
     */
    override val key: PreferenceKey<String> = stringPreferencesKey("LAST_APP_VERSION")
}
