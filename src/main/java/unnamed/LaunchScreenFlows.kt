package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Collects the flow into [action] while [fragment]'s view is at least started: the collection
 * stops when the view is stopped and starts again when it is started (the launch screen's step
 * labels, progress, alerts and permission requests).
 */
fun <T> Flow<T>.collectWhileStarted(fragment: Fragment, action: suspend (T) -> Unit) =
    collectWhileAtLeast(fragment, Lifecycle.State.STARTED, action)

/**
 * Collects the flow into [action] for as long as [fragment]'s view exists, stopped or not (the
 * launch screen's route: a route sent while the screen is stopped is still taken).
 */
fun <T> Flow<T>.collectWhileCreated(fragment: Fragment, action: suspend (T) -> Unit) =
    collectWhileAtLeast(fragment, Lifecycle.State.CREATED, action)

/** A channel's values, each taken by the one collector, while [fragment]'s view exists. */
fun <T> ReceiveChannel<T>.collectWhileCreated(fragment: Fragment, action: suspend (T) -> Unit) =
    receiveAsFlow().collectWhileCreated(fragment, action)

private fun <T> Flow<T>.collectWhileAtLeast(fragment: Fragment, state: Lifecycle.State, action: suspend (T) -> Unit) {
    val owner = fragment.viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            collect { action(it) }
        }
    }
}
