/*
 * Renders one flow item into a shimmer item binding, with the constructor's mode choosing how.
 * Mode 0 formats a balance as a currency string, mode 1 animates a circular progress badge, and
 * any other value shows an asset's icon, title and percentage. The same collector always reads its
 * item as the one type its mode expects.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewUpdater(
    host: DashboardHost,
    private val binding: ShimmerItemBinding,
    // Selects which kind of item this collector renders
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(item: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the item does not match the mode, and the
                // catch below does not handle that.
                val balance = item as BalanceItem
                val value: Number = balance.money.amount
                val upperCase = balance.money.currency.uppercase()
                val str = try {
                    NumberFormat.getCurrencyInstance().apply {
                        // "DEMO" is not passed to Currency.getInstance. It keeps the default
                        // locale's format and only swaps in its own symbol.
                        if (upperCase == "DEMO") {
                            this as DecimalFormat
                            decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                                currencySymbol = "Đ"
                            }
                        } else {
                            // Currency.getInstance throws IllegalArgumentException for an unknown
                            // code, which sends the value to the fallback. For example, "XYZ" with
                            // 1234.5 gives "1,234.50 XYZ" in an English locale.
                            currency = Currency.getInstance(upperCase)
                        }
                        // Whole-number amounts drop the fraction, so 1500 shows as "$1,500" rather
                        // than "$1,500.00" in a US locale.
                        if (value is Long || value is Int) maximumFractionDigits = 0
                    }.format(value)
                } catch (e: IllegalArgumentException) {
                    "${DecimalFormat(
                        if (value is Long || value is Int) "###,###,##0"
                        else "###,###,##0.00"
                    ).format(value)} $upperCase"
                }
                binding.priceText.text = "\u202a" + BidiWrapper.wrap(str)
                binding.titleText.text = balance.label
            }

            1 -> {
                val update = item as ProgressUpdate
                // The maximum is set before the animation starts, so the progress value is
                // measured against the new maximum.
                binding.itemBadge.progressCircular.setMax(update.max)
                binding.itemBadge.progressCircular.animateProgress(
                    progress = update.progress,
                    animationInterpolator = AccelerateDecelerateInterpolator(),
                    duration = update.duration,
                )
                binding.priceNote.text = update.note
            }

            else -> {
                val asset = item as AssetInvestment
                // A URL wins over a resource id. If both are null, the icon view is not touched
                // and keeps whatever it showed before.
                when {
                    asset.iconResUrl != null -> binding.investmentAssetIcon.loadUrl(
                        url = asset.iconResUrl,
                        defaultImageId = DrawableIds2.ic_trading_asset_not_loaded_icon,
                    )

                    asset.iconResId != null -> binding.investmentAssetIcon.loadAssetResource(
                        id = asset.iconResId,
                        defaultImageId = DrawableIds2.ic_trading_asset_not_loaded_icon,
                    )
                }
                binding.subtitleText.text = asset.title
                binding.captionText.text = asset.percentText
            }
        }
    }
}
