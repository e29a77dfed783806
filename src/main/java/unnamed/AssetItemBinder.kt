/*
 * Feeds each collected value into the fragment's views, with the mode fixed by which public
 * constructor was used. Both public constructors take the same types, and only the order of the
 * binding and fragment arguments decides the mode. Mode 0 fills the asset title, percent and icon,
 * while any other mode shows or hides the chart indicator title.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChartIndicator.BBands
import unnamed.ChartIndicator.ClosePrice
import unnamed.ChartIndicator.Summary

// Mode 0 binds asset details, mode 1 binds the indicator title
class AssetItemBinder private constructor(
    private val mode: Int,
    private val fragment: LineChartFragment,
    private val binding: ActiveRobotInvestmentFragmentBinding,
) : FlowCollector<Any?> {

    /**
     * Binding before fragment selects mode 0, the asset-details mode.
     */
    constructor(
        scope: CoroutineScope,
        binding: ActiveRobotInvestmentFragmentBinding,
        fragment: LineChartFragment,
    ) : this(0, fragment, binding)

    /**
     * Fragment before binding selects mode 1; swapping these arguments silently changes what emit
     * does.
     */
    constructor(
        scope: CoroutineScope,
        fragment: LineChartFragment,
        binding: ActiveRobotInvestmentFragmentBinding,
    ) : this(1, fragment, binding)

    /**
     * Values are cast without a type check, so a value of the wrong type for the mode throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val wrapper = value as AssetInvestment
                binding.title.text = wrapper.title
                binding.percentText.text = wrapper.percentText
                binding.investmentAssetIcon.run {
                    val resUrl = wrapper.iconResUrl
                    // A URL icon takes precedence over a resource id, and both loaders fall back
                    // to the same not-loaded placeholder.
                    if (resUrl != null) {
                        ImageLoader.loadUrl(this, resUrl, DrawableResources.ic_trading_asset_not_loaded_icon)
                    } else {
                        val resId = wrapper.iconResId
                        // If both the URL and the resource id are null, the icon view is left
                        // unchanged.
                        if (resId != null) {
                            ImageLoader.loadRes(this, resId, DrawableResources.ic_trading_asset_not_loaded_icon)
                        }
                    }
                }
            }
            else -> {
                val data = value as ChartData
                val indicatorTitle = when {
                    data.indicator == Summary.indicatorKey -> {
                        // Colons are stripped, so a title such as "Close:" is shown as "Close".
                        fragment.getString(data.titleRes).replace(":", "")
                    }
                    data.indicator == ClosePrice.indicatorKey -> {
                        fragment.getString(data.titleRes).replace(":", "")
                    }
                    data.indicator == BBands.indicatorKey -> {
                        // Bollinger bands ignore data.titleRes and always use the fixed
                        // abbreviated string.
                        fragment.getString(StringResources.boll_abbreviated)
                    }
                    else -> null
                }

                // An unrecognised indicator gives null, which hides the view and also clears its
                // text.
                binding.indicatorTitle.visibility = if (indicatorTitle == null) {
                    View.GONE
                } else View.VISIBLE
                binding.indicatorTitle.text = indicatorTitle
            }
        }
    }
}
