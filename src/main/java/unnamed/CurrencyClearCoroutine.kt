/*
 * Hands AppStorage a CurrencyClearAction built from the calling coroutine scope, the given
 * fragment and 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.clearCurrency(
    appStorage: AppStorage,
    appCurrency: ShimmerInvestmentFragment,
) {
    appStorage.execute(
        CurrencyClearAction(
            coroutineScope = this,
            fragment = appCurrency,
            1
        )
    )
}
