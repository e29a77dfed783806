/*
 * Declares a boolean preference use case with a fixed string key and false as its default value.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey

class AskedForPostNotificationsPreference
constructor(preferencesRepository: PreferencesRepository)
    : PreferenceUseCase<Boolean>(preferencesRepository) {

    override val defaultValue = false

    override val key: PreferenceKey<Boolean> = booleanPreferencesKey("ASKED_FOR_POST_NOTIFICATIONS_PERMISSION")
}
