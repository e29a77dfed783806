/*
 * Declares a Boolean preference under the manual trading asset selection key, defaulting to true.
 */
package unnamed

class ManualTradingSelectionPreference(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<Boolean>(preferencesRepository) {
    override val key = PreferenceKeys.preferenceKey<Boolean>("MANUAL_TRADING_ASSET_SELECTION_ENABLED")

    override val defaultValue: Boolean = true
}
