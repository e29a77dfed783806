package unnamed

import kotlinx.coroutines.CoroutineScope

// Passes a binder tied to this scope to the loader
suspend fun CoroutineScope.loadImageCoroutine(
        onFailure: AccountSelectionBinding,
        target: AccountFragment,
        loader: AccountLoader
) {
    // The loader delivers into a binder bound to this scope, onFailure and target.
    val binder = AccountCardBinder(this, onFailure, target)
    loader.collect(binder)
}
