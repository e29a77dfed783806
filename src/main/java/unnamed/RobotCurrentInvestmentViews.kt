/*
 * Presents a shimmer item as TradingOptions, with each getter wrapping one binding column in a new
 * TradingItemViews. bind() runs at construction; it shows the tag row and the lazy views, and
 * hides the main layout, the loss item's root and the divider.
 */
package unnamed

import android.view.View
import com.google.android.material.card.MaterialCardView

class RobotCurrentInvestmentViews(private val binding: ShimmerItemBinding) : TradingOptions {
    /**
     * Must stay above init, since bind() runs during construction and reads this delegate.
     */
    private val linearViews by lazy<List<View>>(ViewListProvider(this, 11))

    init {
        bind()
    }

    override fun bind() {
        binding.mainLayout.visibility = View.GONE
        binding.tagRow.visibility = View.VISIBLE
        linearViews.forEach { it.visibility = View.VISIBLE }

        val lossItem = getLossItem()
        // Type 0 hides a card inside the multi-layout binding; any other type hides the row's
        // constraint root.
        when (lossItem.type) {
            0 -> (lossItem.binding as MultiLayoutBinding).contentView as MaterialCardView
            else -> (lossItem.binding as RowBinding).getConstraintRoot()
        }.visibility = View.GONE

        binding.divider.visibility = View.GONE
    }

    override fun getStrategyItem(): TradingItemViews {
        return TradingItemViews(binding.footerColumn)
    }

    override fun getAmountItem(): TradingItemViews {
        return TradingItemViews(binding.rightColumn)
    }

    override fun getProfitItem(): TradingItemViews {
        return TradingItemViews(binding.bottomColumn)
    }

    override fun getLossItem(): TradingItemViews {
        return TradingItemViews(binding.centerColumn)
    }
}
