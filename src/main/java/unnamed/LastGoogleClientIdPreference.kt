package unnamed

class LastGoogleClientIdPreference(preferencesRepository: PreferencesRepository) :
    Preference2(preferencesRepository) {
    val value = ""
    override val key: PreferenceKey = PreferenceKeys.stringKey("last_google_client_id")

    /**
     * Default is value, an empty string, for key last_google_client_id.
     */
    override fun defaultValue(): Any = value

}
