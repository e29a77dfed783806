package unnamed

class OneClickDealsPreference(preferencesRepository: PreferencesRepository) :
    BaseViewModel2(preferencesRepository) {
    override val key: DialogStateKey = PreferenceKeys.of("ONE_CLICK_DEALS")

    /**
     * Without a stored value, one-click deals are off.
     */
    override fun getDefaultValue(): Boolean {
        return false
    }
}
