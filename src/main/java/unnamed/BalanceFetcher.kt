/*
 * Attaches currency signs to a pair of account balances. fetchBalances runs the real balance, then
 * the demo one, through fetchAccountBalance. That function looks up each currency code with the
 * provider and returns a copy of the balance carrying the found symbol.
 */
package unnamed

import com.api.core.backend.domain.models.responseModels.CommonBalances

suspend fun fetchBalances(
    balances: CommonBalances,
    provider: CurrencySignProvider
): CommonBalances {
    val real = fetchAccountBalance(
        deferred = balances.realBalance,
        provider = provider
    )
    val demo = fetchAccountBalance(
        deferred = balances.demoBalance,
        provider = provider
    )

    return CommonBalances(
        realBalance = real,
        demoBalance = demo
    )
}

suspend fun fetchAccountBalance(
    deferred: CommonBalances.AccountBalance,
    provider: CurrencySignProvider
): CommonBalances.AccountBalance {
    // The currency code is the only input to the lookup, and the amount is passed through
    // unchanged.
    val result = deferred.currencyCode

    val d = result
    // Throws ClassCastException unless the provider is a CurrencyInfoProvider.
    val sign = (provider as CurrencyInfoProvider).findCurrency(d).symbol

    // The balance as it came, with its currency's sign.
    return deferred.copy(
        currencySign = sign
    )
}
