package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import unnamed.R

class TradingAssetViewHolder(
    private val tradingAssetBindingProvider: TradingAssetViewBinder,
    private val onItemClick: (TradingAsset) -> Unit
) : RecyclerView.ViewHolder(tradingAssetBindingProvider.getRoot()) {

    /**
     * Shows the asset: its icon, name and payout (the turbo one, else the binary one; the binary
     * one beside it when both trade), coloured by selection and profit; a disabled asset is greyed
     * and takes no taps, an enabled one hands itself on when tapped.
     */
    fun bind(item: TradingAsset) {
        // The row's binder fills CardBinder in its layout's order: all mark, binary payout, root,
        // icon, name, payout.
        val row = tradingAssetBindingProvider.binding!!
        val assetBinaryPercents = row.viewB as TextView
        val assetIcon = row.viewD as ImageView
        val assetName = row.viewE as TextView
        val assetPercents = row.viewF as TextView
        val context = itemView.context
        val isEnabled = !item.isDisabled
        assetName.text = item.platformAsset.displayName
        Glide.with(assetIcon).load(item.imageUrl).placeholder(item.thumbnailId).into(assetIcon)
        val turboPercent = item.getTurboPercent()
        val binaryPercent = item.getBinaryPercent()
        assetPercents.text = turboPercent ?: binaryPercent
        assetBinaryPercents.text = if (turboPercent != null) binaryPercent else null
        assetBinaryPercents.visibility = if (turboPercent != null && binaryPercent != null) View.VISIBLE else View.GONE
        val score = if (turboPercent != null) item.platformAsset.turboAvailability.profit else item.platformAsset.binaryAvailability.profit
        assetPercents.setTextColor(getPercentsTextColor(context, score, isEnabled, item.isSelected))
        assetBinaryPercents.setTextColor(getPercentsTextColor(context, item.platformAsset.binaryAvailability.profit, isEnabled, item.isSelected))
        itemView.isEnabled = isEnabled
        itemView.isSelected = item.isSelected
        itemView.setOnClickListener(if (isEnabled) View.OnClickListener { onItemClick(item) } else null)
    }

    companion object {

        private val HIGH_SCORE_RANGE = 80..100
        /**
         * The two ranges are contiguous, so any score below 50, or a null score, falls through to
         * grey.
         */
        private val MID_SCORE_RANGE = 50..79

        @JvmStatic
        fun getPercentsTextColor(
            context: Context,
            score: Int?,
            isEnabled: Boolean,
            isSelected: Boolean
        ): Int {
            // The order of the checks matters: a disabled item is grey even if it is selected, and
            // a selected item ignores its score.
            return when {
                !isEnabled -> context.getColor(R.color.textGrey)
                isSelected -> ContextCompat.getColor(context, R.color.percentsTextColorSelected)
                score != null && score in HIGH_SCORE_RANGE -> context.getColor(R.color.percentsTextBestColor)
                score != null && score in MID_SCORE_RANGE -> context.getColor(R.color.white)
                else -> context.getColor(R.color.textGrey)
            }
        }
    }
}

/** What a tap on an asset row hands the asset to (the sheet's view model's changeCheckStatus). */
typealias OnTradingAssetClick = (TradingAsset) -> Unit
