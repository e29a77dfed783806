package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user picks the traded asset by hand (else the trading-asset selector picks the
 * best one); off until the user turns it on.
 */
class ManualAssetSelectionEnabledUseCase(preferencesRepository: PreferencesRepository) :
    BooleanPreferenceSetting(preferencesRepository) {

    override val tag: String get() = "manual_asset_selection_enabled"

    fun manualAssetSelectionEnabled(): Flow<Boolean> = flow()

    fun isEnabled(): Flow<Boolean> = flow()

    fun enabledFlow(): Flow<Boolean> = flow()
}
