/*
 * Holds a fixed selectedAsset, given at construction, for AssetHolderBase.
 */
package unnamed

class SelectedAssetHolder(
    override val selectedAsset: AssetOption
) : AssetHolderBase()
