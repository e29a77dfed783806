package unnamed

class CurrentRealAccountPreference(
    preferencesRepository: PreferencesRepository
) : PreferencesViewModel(preferencesRepository) {

    /**
     * Holds the current real account id under this fixed key.
     */
    override val key: DialogStateKey = PreferenceKeys.create("CURRENT_REAL_ACCOUNT_ID")
}
