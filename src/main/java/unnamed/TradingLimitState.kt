package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * A trading limit as the screens show it: whether it is switched on, its amount (the stored value,
 * else the account's default limit) and the currency code of the account in use.
 */
data class TradingLimitState(val isEnabled: Boolean, val limit: Double, val currencyCode: String?)

/**
 * This (demo) value and [real]'s, as one value: the one of the account mode [accountModeSelectionUseCase]
 * has selected, again whenever either value or the mode changes. [appData] is the account data the
 * values belong to.
 */
fun <T> Flow<T>.combineWithAccountMode(
    real: Flow<T>,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
    @Suppress("UNUSED_PARAMETER") appData: AppDataRepository,
): Flow<T> = combine(this, real, accountModeSelectionUseCase.accountMode) { demo, realValue, mode ->
    if (mode == AccountMode.REAL) realValue else demo
}

/**
 * The limit's state from its switch [isEnabled], its stored amount [limit] (null: none stored, the
 * account's default limit applies) and the account's currency code [currencyCode].
 */
suspend fun TradingDefaultsProvider.calculateLimitState(isEnabled: Boolean, limit: Any?, currencyCode: String?): TradingLimitState =
    TradingLimitState(isEnabled, (limit as Number?)?.toDouble() ?: fetchRate(null), currencyCode)
