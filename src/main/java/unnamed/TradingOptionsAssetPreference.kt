package unnamed

class TradingOptionsAssetPreference(preferencesRepository: PreferencesRepository) :
    PreferenceSetting(preferencesRepository) {

    /**
     * Values are stored under this key, so renaming it leaves previously saved values unread.
     */
    override val key: PreferenceKey = PreferenceKeys.preferenceKey("trading_options_asset")
}
