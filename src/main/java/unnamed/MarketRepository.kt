/*
 * Gathers display values for a trading screen from injected providers, reading each provider's
 * current flow value once per call. The auto-selection text and icon are returned only when manual
 * asset selection is off. Asset fields are returned only when a manual-mode asset is present,
 * otherwise null. marketData formats the minimum start amount for the current account mode in the
 * account's currency.
 */
package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

class MarketRepository(
    val robotTrading: RobotTrading,
    val appData: AppDataRepository,
    val strategiesProvider: RobotStrategiesViewModel,
    val currentIndicatorProvider: CurrentIndicatorProvider,
    val timeSelectionsProvider: TimeSelectionsProvider,
    val currentAssetProvider: AssetSelectionStateHolder,
    val currencySignProvider: CurrencySignProvider,
    val strategySelectionUseCaseApi: PreferenceRepository,
    val betDurationUseCase: BetDurationUseCase,
    val oneClickDealsUseCase: OneClickDealsPreference,
    val manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase,
) {

    /**
     * A cold flow, so each collector runs formatCurrencyAmount again and gets exactly one string.
     */
    val marketData = flow {
        emit(formatCurrencyAmount())
    }

    suspend fun loadAutoSelectionText(): Int? {
        return if (!manualAssetSelectionEnabledUseCase.isEnabled().first()) {
            StringResources.auto_selection_asset_text
        } else null
    }

    suspend fun selectActiveStrategy(): TradingStrategyUi? {
        return strategiesProvider.strategyState.value.firstOrNull {
            // getStrategyConfig().first() sits inside the predicate, so it is read again for every
            // strategy compared. The result is null when the list is empty or nothing matches.
            it.modelStrategy == strategySelectionUseCaseApi.getStrategyConfig().first()
        }
    }

    suspend fun loadPlatformAsset(): String? {
        return currentAssetProvider.manualModeFlow.first()?.platformAsset?.description
    }

    suspend fun loadBetConfirmedText(): Int? {
        return if (!manualAssetSelectionEnabledUseCase.isEnabled().first()) {
            DrawableResources.ic_auto_selection_bet_confirmed
        } else null
    }

    suspend fun loadAssetName(): String? {
        val context = currentAssetProvider.manualModeFlow.first() ?: return null
        val preferred = timeSelectionsProvider.getPreferredItem()
        // The preferred time item picks the binary or turbo percent. A missing percent becomes an
        // empty string, so null here means only that no asset is present.
        return (if (preferred.isBinary) context.binaryPercent else context.turboPercent) ?: ""
    }

    suspend fun loadAssetId(): String? {
        return currentAssetProvider.manualModeFlow.first()?.imageUrl
    }

    suspend fun formatCurrencyAmount(): String {
        val amount = robotTrading.startAmountProvider
            .getMinAmount(robotTrading.startAmountProvider.accountModeSelectionUseCase.accountMode.value)
        val currencyCode = currencySignProvider.getCurrencySign()

        val normalized = currencyCode.uppercase()

        val format = try {
            // "DEMO" is not passed to Currency.getInstance. It keeps the locale's currency format
            // and swaps in its own symbol.
            if (normalized == "DEMO") {
                (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
                    decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                        currencySymbol = "Đ"
                    }
                }
            } else {
                NumberFormat.getCurrencyInstance().apply {
                    currency = Currency.getInstance(normalized)
                }
            }
        } catch (_: IllegalArgumentException) {
            // Reached when Currency.getInstance rejects the code. For example, 1500 with code
            // "abc" gives "1,500 ABC" in a locale whose grouping separator is a comma.
            val fallback = DecimalFormat("###,###,##0").format(amount)
            // Left-to-right embedding keeps the amount readable in right-to-left layouts
            return "\u202A" + BidiWrapper.wrap("$fallback ${normalized.uppercase()}")
        }

        // Amounts show in whole units only, matching the fallback pattern, which has no fraction
        // digits.
        format.maximumFractionDigits = 0

        val localized = format.format(amount)
        // Uses the same left-to-right embedding prefix as the fallback branch.
        return "\u202A" + BidiWrapper.wrap(localized)
    }

}
