/*
 * Preference use case bound to the stored key for the trading options asset.
 */
package unnamed

class TradingOptionsAssetPreference(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<Any>(preferencesRepository) {

    override val key: PreferenceKey<Any> = PreferenceKeys.preferenceKey("trading_options_asset")
}
