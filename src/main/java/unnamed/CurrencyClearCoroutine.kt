package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a clear action bound to the caller's scope, with argument 1.
 */
suspend fun CoroutineScope.clearCurrency(
    appStorage: AppStorage,
    appCurrency: ColorTheme,
) {
    appStorage.execute(
        CurrencyClearAction(
            scope = this,
            policy = appCurrency,
            1
        )
    )
}
