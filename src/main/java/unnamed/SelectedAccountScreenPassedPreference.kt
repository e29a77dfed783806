package unnamed

// Boolean preference stored under "SELECTED_ACCOUNT_SCREEN_PASSED"; defaults to false
class SelectedAccountScreenPassedPreference(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<Boolean>(preferencesRepository) {
    /**
     * Exposed as a field so the same key can be referenced directly; key returns this instance.
     */
    val selectedAccountScreenKey: PreferenceKey<Boolean> = PreferenceKeyFactory.booleanKey(
        "SELECTED_ACCOUNT_SCREEN_PASSED"
    )
    override val key: PreferenceKey<Boolean> get() = selectedAccountScreenKey
    /**
     * Must match the boolean key type, since readers expect a Boolean.
     */
    override fun defaultValue(): Boolean = false
}

/** Whether the user got past the account selection screen (read by invoking it). */
typealias SelectAccountScreenPassedUseCase = SelectedAccountScreenPassedPreference
