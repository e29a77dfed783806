package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class TradingAssetViewHolder(
    private val tradingAssetBindingProvider: TradingAssetBindingProvider,
    private val onItemClick: (TradingAsset) -> Unit
) : RecyclerView.ViewHolder(tradingAssetBindingProvider.itemView) {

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
                isSelected -> ColorResolver.getColor(context, TradingR.color.percentsTextColorSelected)
                score != null && score in HIGH_SCORE_RANGE -> context.getColor(TradingR.color.percentsTextBestColor)
                score != null && score in MID_SCORE_RANGE -> context.getColor(R.color.white)
                else -> context.getColor(R.color.textGrey)
            }
        }
    }
}
