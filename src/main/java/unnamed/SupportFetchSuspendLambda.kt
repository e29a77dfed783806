/*
 * Collects the settings flow into the search tab adapter while the owner is at least in the given
 * lifecycle state, restarting each time it returns there.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.fetchSupport(
    minActiveState: Lifecycle.State,
    settings: Flow<*>,
    search: SearchTabAdapter
) = repeatOnLifecycle(minActiveState) {
    settings.collect(search)
}
