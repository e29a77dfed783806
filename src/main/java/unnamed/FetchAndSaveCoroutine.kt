/*
 * Passes the given owner and lifecycle state to repeatWhileInState, together with a
 * FetchSeriesCoroutine built from this Fetcher and the listener.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun Fetcher.fetchAndSave(
    start: LifecycleOwner,
    withState: LifecycleState,
    downloadListener: BaseWebViewFragment
) {
        repeatWhileInState(start, withState, FetchSeriesCoroutine(this, null, downloadListener))
}
