/*
 * Builds a coroutine block that calls job.runSuspended, then job.execute(argument).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun ScreenJobHost.runScreenJobImmediately2(argument: Any?): suspend CoroutineScope.() -> Unit = {
    job.runSuspended()
    job.execute(argument)
}
