/*
 * Hands BannerKt.repeatOnLifecycle the owner, the target state and a CurrencySaveCoroutine built
 * from the payload and page store.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun reportDispatch(
    scope: LifecycleOwner,
    state: LifecycleState,
    data: ReportPayload,
    options: PageStore,
) {
    BannerKt.repeatOnLifecycle(scope, state,
        CurrencySaveCoroutine(data, null, options),
    )
}
