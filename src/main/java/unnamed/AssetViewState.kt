package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.assets.models.PlatformAssetApi.AssetGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One group of the trading-time sheet's grouped list: the group ([type]) and its rows. */
data class AssetViewState(val type: AssetGroup, val assets: List<TradingAsset>)

/** A row of the provider's grouped assets: the platform asset it stands for. */
val TradingAsset.asset: PlatformAssetApi get() = platformAsset

/** The provider's offered assets grouped by their asset group, in the order the groups first appear. */
val TradingAssetSelector.assetsState: Flow<Map<AssetGroup, List<TradingAsset>>>
    get() = assetsFlow.map { assets -> assets.groupBy { it.platformAsset.group } }

/** An asset group's place in the grouped list ([sort]: lower first). */
class AssetGroupInfo(val type: AssetGroup, val sort: Int)

/** The asset groups the grouped list knows, in their enum's order (crypto first). */
object AssetGroupManager {
    fun getGroup(type: AssetGroup): AssetGroupInfo? = AssetGroupInfo(type, type.ordinal)
}

/**
 * One step of the trading-time sheet's rows (TradingAssetViewModel.selectionFlow): the offered
 * [assets] and each asset's check (by description) before ([oldAssets]) and now ([newAssets]).
 */
class AssetSelectionChange(
    val assets: List<TradingAsset>,
    val oldAssets: Map<String, Boolean>,
    val newAssets: Map<String, Boolean>
) {
    /** The sheet's list updater for these rows. */
    fun tApp(): AssetCheckStatusUpdater = AssetCheckStatusUpdater(assets)
}

/** Puts a step's rows in the sheet's list. */
class AssetCheckStatusUpdater(private val assets: List<TradingAsset>) {

    /**
     * Shows the rows in [fragment]'s list; a row whose check changed from [oldAssets] to [newAssets]
     * is drawn again: a tap flips TradingAsset.isSelected on the row's own object, which the list's
     * diff (old and new are that one object) cannot see.
     */
    fun updateAssetCheckStatus(
        fragment: BaseAssetSelectionBottomSheet<*, *>,
        oldAssets: HashMap<String, Boolean>,
        newAssets: HashMap<String, Boolean>
    ) {
        val adapter = fragment.assetList?.adapter as? TradingAssetAdapter ?: return
        adapter.submitList(assets) {
            assets.forEachIndexed { position, asset ->
                val description = asset.platformAsset.description
                if (oldAssets.containsKey(description) && oldAssets[description] != newAssets[description]) {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}

/**
 * The sheet list's global-layout listener: once the list has laid out its rows it brings the
 * checked asset into view, then stops listening.
 */
class RecyclerViewLayoutListener(
    private val fragment: BaseAssetSelectionBottomSheet<*, *>
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val list = fragment.assetList ?: return
        val adapter = list.adapter as? TradingAssetAdapter ?: return
        if (adapter.itemCount == 0) return
        list.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val checked = adapter.currentList.indexOfFirst { it.isSelected }
        if (checked >= 0) list.scrollToPosition(checked)
    }
}
