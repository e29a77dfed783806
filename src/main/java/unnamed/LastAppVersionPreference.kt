package unnamed

class LastAppVersionPreference(preferencesRepository: PreferencesRepository) :
    Preference2<Int>(preferencesRepository) {

    /**
     * The stored version is an Int under this fixed key; renaming the key loses the saved value.
     */
    override val key: PreferenceKey<Int> = PreferenceKeyFactory.int("LAST_APP_VERSION")
}
