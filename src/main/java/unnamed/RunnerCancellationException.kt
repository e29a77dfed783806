/*
 * A cancellation exception that carries the coroutine scope holder it belongs to.
 */
package unnamed

import java.util.concurrent.CancellationException

class RunnerCancellationException(val runner: CoroutineScopeHolder) : CancellationException() {
}
