package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The name (description) of the asset the user last traded, kept in the preferences so the
 * trading-asset selector can select it again when the asset list reloads.
 */
class AssetUseCase(preferencesRepository: PreferencesRepository) : PreferenceUseCase<String>(preferencesRepository) {

    override val key: PreferenceKey<String> = PreferenceKeys.stringKey("selected_asset_name")

    override val defaultValue: String get() = ""

    /** The stored name, null while none is stored. */
    fun observeAssetName(): Flow<String?> = flow().map { it.ifEmpty { null } }

    suspend fun saveAssetName(name: String) = save(name)
}
