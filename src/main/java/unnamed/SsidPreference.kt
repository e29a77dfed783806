/*
 * Binds PreferenceUseCase to a nullable string preference keyed "ssid", created once per instance
 * and returned by key.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences.Key

class SsidPreference(preferencesRepository: PreferencesRepository) : PreferenceUseCase<String?>(preferencesRepository) {

    val name = PreferenceKeys.create<String?>("ssid")

    override val key: Key<String?>
        get() = name
}
