/*
 * Prepares trading assets and strategies for display by returning copies with selection, lock,
 * risk-label and price fields set. Assets are compared by risk level with the preview asset or the
 * selected asset. Strategies look up configured amounts keyed by strategy name and currency code,
 * and prefer the user's currency over USD.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.StrategyInfoKey
import com.api.core.backend.repositories.user.models.common.CommonUser
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

suspend fun mapTradingAssets(
    isPreview: Boolean,
    assets: List<TradingAsset>,
    selectedAsset: TradingAsset,
    previewAsset: TradingAsset,
): List<TradingAsset> = assets.map { tradingAsset ->
    if (isPreview)
        tradingAsset.copy(
            isFixedState = previewAsset.platformAsset.riskLevel == tradingAsset.platformAsset.riskLevel
        )
    else {
        // Outside preview, an asset with the selected asset's risk level gets isSelected false and
        // isFixedState true, and every other asset gets the reverse.
        val isSameRiskLevelAsSelected =
            selectedAsset.platformAsset.riskLevel == tradingAsset.platformAsset.riskLevel
        tradingAsset.copy(
            isSelected = !isSameRiskLevelAsSelected,
            isFixedState = isSameRiskLevelAsSelected
        )
    }
}


suspend fun RobotStrategiesViewModel.mapTradingStrategies(
    strategies: List<TradingStrategyUi>,
    isPreview: Boolean,
    user: CommonUser,
    commonConfig: CommonConfig,
): List<TradingStrategyUi> {
    // The lowercased code serves as the amount key and is uppercased again for formatting.
    val currencyCode = user.currencyCode.lowercase()
    (currencySignProvider as CurrencyInfoProvider).findCurrency(currencyCode)
    return strategies.map { tradingStrategy ->

        val usdAmount = commonConfig.strategiesAmounts[StrategyInfoKey(tradingStrategy.modelStrategy.name,"usd")]
        // \u202A forces left-to-right embedding of the formatted price
        val usdPrice = usdAmount?.let { price ->
            "\u202A" + "usd".uppercase().formatAsCurrency(price).toBidiFormat()
        }.orEmpty()

        val userCurrencyAmount = commonConfig.strategiesAmounts[StrategyInfoKey(tradingStrategy.modelStrategy.name, currencyCode)]
        // userPrice is null when the user's currency has no amount, so the copy below falls back
        // to usdPrice, which is empty if USD is also missing.
        val userPrice = userCurrencyAmount?.let { price ->
            "\u202A" + currencyCode.uppercase().formatAsCurrency(price).toBidiFormat()
        }

        // first throws if no StrategyTier matches the availability, while preview mode skips the
        // lookup and leaves riskLabel null.
        val riskLabel = if (!isPreview) StrategyTier.values()
            .first { it.modelAvailability == tradingStrategy.modelStrategy.availability } else null

        // A strategy is locked only outside preview and only for the PRO tier.
        tradingStrategy.copy(
            secondaryPrice = userPrice ?: usdPrice,
            riskLabel = riskLabel,
            isLocked = !isPreview && tradingStrategy.strategyAvailability == StrategyTier.PRO
        )


    }

}
