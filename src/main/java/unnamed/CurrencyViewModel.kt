/*
 * Loads currencies only when a non-blank token exists, under a request timeout, and refresh awaits
 * the refund and history flows in turn.
 */
package unnamed

internal class CurrencyViewModel(
    appData: AppDataRepository,
    val getCurrenciesUseCase: CurrencyFetcher
) : AppDataSource(appData) {

    override suspend fun loadData(): Boolean {
        val token = appData.tokenFlow.value?.token

        // Without a usable token nothing is requested and the load reports false.
        if (token == null || StringChecks.isBlank(token)) {
            return false
        }

        // A missing result (e.g. when the timeout elapses) counts as false
        return ContextSwitcher.runWithTimeout(RequestExecutor.TIMEOUT, CurrencyLoadBlock(this, null)) ?: false
    }

    override suspend fun observe(block: suspend (Any?) -> Unit): Boolean {
        // Reports true once fetchCurrencies returns, and a thrown exception propagates instead.
        getCurrenciesUseCase.fetchCurrencies()
        return true
    }

    override suspend fun refresh() {
        ClickableSpanHelper.await(appData.refundFlow)
        ClickableSpanHelper.await(appData.historyFlow)
    }
}
