package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user picks the traded asset by hand (true) or the robot selects it automatically
 * (false): a boolean preference, off until the user turns it on (the interface that stood here
 * had no implementation; this is the one the program creates).
 */
class ManualAssetSelectionEnabledUseCase(preferencesRepository: PreferencesRepository) :
    BooleanPreferenceSetting(preferencesRepository) {

    override val tag: String get() = "manual_asset_selection_enabled"

    fun manualAssetSelectionEnabled(): Flow<Boolean> = flow()

    fun isEnabled(): Flow<Boolean> = flow()

    fun enabledFlow(): Flow<Boolean> = flow()

    val isEnabledFlow: Flow<Boolean> get() = flow()
}
