/*
 * Describes one trading-strategy card with string and drawable resource ids for its texts and
 * artwork, illustration URLs, availability, risk level and blocked/selected flags, with defaults
 * for the shared balance and profitability labels.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Both atLeastTextRes and recommendedBalanceSecondTextRes default to the same minimum-balance
 * string, and titleTextResForInvestment stays null unless a caller supplies it.
 */
data class TradingStrategyUi(
    val modelStrategy: CalculationMode,
    @StringRes val titleTextRes: Int,
    val strategyAvailability: StrategyAvailability?,
    @StringRes val profitabilityTextRes: Int = StringResources.average_per_trade_text,
    @StringRes val descriptionTextRes: Int,
    val riskLevel: RiskLevel,
    @StringRes val recommendedBalanceAtLeastTextRes: Int = StringResources.recommended_balance_at_least_text,
    @StringRes val atLeastTextRes: Int = StringResources.minimum_balance_text,
    @StringRes val recommendedBalanceSecondTextRes: Int = StringResources.minimum_balance_text,
    val recommendedBalanceAmount: String = "-1$",
    @DrawableRes val smallIllustrationBackgroundRes: Int,
    val isBlocked: Boolean = false,
    val isSelected: Boolean = false,
    val smallIllustrationUrl: String,
    val bigIllustrationUrl: String,
    @StringRes
    val titleTextResForInvestment: Int? = null,
)

/** A strategy card's content, under the name the strategy instruction's selection flow gives it. */
typealias StrategyUi = TradingStrategyUi
