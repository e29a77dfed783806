package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.flow

// Collects changes from all three sources until the scope is cancelled.
suspend fun CoroutineScope.requestLoader(request: WebViewLoader) {
    merge(
        request.accountModeSelectionUseCase.flow(),
        request.realAccountIdUseCase.flow(),
        request.couponProvider.errorState
    )
        .distinctUntilChanged()
        .collect {
        }
}
