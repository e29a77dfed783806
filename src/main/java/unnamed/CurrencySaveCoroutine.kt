package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Hands AppStorage a CurrencySaveAction built from the calling coroutine scope, the given fragment
 * as host, and 0.
 */
suspend fun CoroutineScope.saveCurrency(
    appStorage: AppStorage,
    appCurrency: ViewModelScreenFragment,
) {
    appStorage.execute(
        CurrencySaveAction(
            coroutineScope = this,
            host = appCurrency,
            0
        )
    )
}
