package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ScopedLaunchContinuation {
    // Coroutine body that starts the handler's work in the application scope without waiting for it.
    operator fun invoke(activationHandler: ActivationHandler): suspend CoroutineScope.() -> Unit = {
        ApplicationScope.launch {
            activationHandler.run()
        }
    }
}
