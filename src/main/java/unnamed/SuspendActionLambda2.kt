package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle.State as LifecycleState

// Coroutine block that lets [handler] observe [input] while [scope] stays in the [key] state.
internal fun observeWhileInState(
    scope: LifecycleHost,
    key: LifecycleState,
    input: ChartData,
    handler: PostOnboardingFragment
): suspend CoroutineScope.() -> Unit = {
    runWhileInState(scope, key) {
        // runWhileInState scopes observation to the key state of scope.
        handler.observe(input)
    }
}
