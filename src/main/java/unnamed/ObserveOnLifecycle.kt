package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Пока жизненный цикл [owner] находится не ниже [state], [source] наблюдается через [observer].
 */
fun observeOnLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    source: UpdatesSource,
    observer: UpdatesObserver,
) {
    owner.lifecycleScope.launch {
        // Starts observing each time the owner reaches the state and cancels when it falls below,
        // so leaving and returning resubscribes.
        owner.repeatOnLifecycle(state) {
            source.observe(observer)
        }
    }
}
