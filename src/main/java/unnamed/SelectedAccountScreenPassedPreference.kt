package unnamed

// Boolean preference stored under "SELECTED_ACCOUNT_SCREEN_PASSED"; defaults to false
class SelectedAccountScreenPassedPreference(
    preferencesRepository: PreferencesRepository
) : PreferenceEntry(preferencesRepository) {
    /**
     * Exposed as a field so the same key can be referenced directly; key returns this instance.
     */
    val selectedAccountScreenKey: PreferenceKey = PreferenceKeyFactory.booleanKey(
        "SELECTED_ACCOUNT_SCREEN_PASSED"
    )
    override val key: PreferenceKey get() = selectedAccountScreenKey
    /**
     * Must match the boolean key type, since readers expect a Boolean.
     */
    override fun getDefaultValue(): Any = false
}
