package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The block [SchedulerA.reportRegistrationScreen] launches: opens the registration-and-login
 * screen (in its registration state: the answer was cleared) on the main thread. It finishes
 * without suspending.
 */
class RegistrationLaunchLambda(
    private val scheduler: SchedulerA,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        scope.launch(Dispatchers.Main) {
            scheduler.router.navigateTo(scheduler.screenOf(ScreenName.REGISTRATION_AND_LOGIN))
        }
        return Unit
    }
}
