/*
 * Recomputes profit-limit visibility each time the limit flow or the app data emits, and suspends
 * until the combined flow ends.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Наблюдение за данными потенциального заработка.
 */
suspend fun ProfitLimitViewModel.observeLimitAndAppData() {
    // A non-null isShow from the provider wins over the value derived from profitLimit.
    combine(
        profitLimitUseCase.limitFlow,
        appData.flow
    ) { profitLimit, appData ->
        setProfitLimitVisible(
            isShow = profitLimitWithActivationDataProvider(appData)?.isShow ?: isProfitLimitVisible(
                profitLimit = profitLimit
            )
        )
        profitLimit
    }.collect()
}
