package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user picks the traded asset by hand (true) or the robot selects it automatically
 * (false).
 */
interface ManualAssetSelectionEnabledUseCase {
    fun isEnabled(): Flow<Boolean>

    fun enabledFlow(): Flow<Boolean> = isEnabled()

    fun manualAssetSelectionEnabled(): Flow<Boolean> = isEnabled()

    val isEnabledFlow: Flow<Boolean> get() = isEnabled()
}
