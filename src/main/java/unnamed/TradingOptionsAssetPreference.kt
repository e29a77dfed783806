package unnamed

class TradingOptionsAssetPreference(preferencesRepository: PreferencesRepository) :
    Preference2<Any>(preferencesRepository) {

    /**
     * Values are stored under this key, so renaming it leaves previously saved values unread.
     */
    override val key: PreferenceKey<Any> = PreferenceKeys.preferenceKey("trading_options_asset")
}
