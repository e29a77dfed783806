package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspending block that posts a snackbar action (without payload) to the holder's action stream.
internal fun showSnackbarAction(holder: ActionsHolder): suspend CoroutineScope.() -> Unit = {
    holder.actions.send(ShowSnackbarAction(null))
}
