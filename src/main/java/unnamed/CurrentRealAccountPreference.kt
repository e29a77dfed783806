package unnamed

class CurrentRealAccountPreference(
    preferencesRepository: PreferencesRepository
) : Preference2<Any>(preferencesRepository) {

    /**
     * Holds the current real account id under this fixed key.
     */
    override val key: PreferenceKey<Any> = PreferenceKeys.create("CURRENT_REAL_ACCOUNT_ID")
}
