package unnamed

class OneClickDealsPreference(preferencesRepository: PreferencesRepository) :
    Preference2<Boolean>(preferencesRepository) {
    override val key: DialogStateKey = PreferenceKeys.of("ONE_CLICK_DEALS")

    /**
     * Without a stored value, one-click deals are off.
     */
    override fun getDefaultValue(): Boolean {
        return false
    }
}
