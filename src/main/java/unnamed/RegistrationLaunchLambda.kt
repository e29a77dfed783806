package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The block [SchedulerA.reportRegistrationScreen] launches: opens the registration screen (the
 * onboarding route's auth screen) on the main thread. It finishes without suspending.
 */
class RegistrationLaunchLambda(
    private val scheduler: SchedulerA,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        scope.launch(Dispatchers.Main) {
            scheduler.router.navigateTo(scheduler.screensProvider.authProvider)
        }
        return Unit
    }
}
