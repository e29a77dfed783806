package unnamed

class ManualTradingSelectionPreference(
    preferencesRepository: PreferencesRepository
) : Preference2(preferencesRepository) {
    override val key = preferenceKey("MANUAL_TRADING_ASSET_SELECTION_ENABLED")

    /**
     * Manual asset selection counts as enabled until a stored value overrides it.
     */
    override val defaultValue: Any = true
}
