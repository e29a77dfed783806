/*
 * Reads and writes one string preference under a fixed key; the default comes from the value
 * field.
 */
package unnamed

class LastGoogleClientIdPreference(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<String>(preferencesRepository) {
    override val value = ""
    override val key: PreferenceKey<String> = PreferenceKeys.stringKey("last_google_client_id")

    override fun defaultValue(): String = value

}
