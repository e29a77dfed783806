/*
 * Wraps one fixed AssetOption and returns it unchanged whenever the selected asset is requested.
 */
package unnamed

class SelectedAssetState(
    private val selectedAsset: AssetOption
) : AssetStateBase() {
    override fun getSelectedAsset(): AssetOption {
        return selectedAsset
    }
}
