package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/**
 * An asset row's views (layout item_trading_asset, as [TradingAssetViewBinder] looks them up): the
 * row itself, the all-assets mark, the binary payout, the icon, the name and the payout.
 */
class ItemTradingAssetBinding(
    val assetContainer: LinearLayout,
    val allView: LinearLayout,
    val assetBinaryPercents: TextView,
    val rootView: LinearLayout,
    val assetIcon: AppCompatImageView,
    val assetName: TextView,
    val assetPercents: TextView,
    val layoutType: Int
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView
}
