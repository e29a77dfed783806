/*
 * Coroutine body with a two-argument arity that loads chart data for the given StubGameFragment
 * when launched in a CoroutineScope. It finishes without suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class LoadPageSuspendLambda(val pageLoader: StubGameFragment, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each invocation builds a fresh instance through create and runs it at once, so a single
     * lambda object can be launched more than once.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (create(p1, p2) as LoadPageSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        // This runs synchronously inside the coroutine. The result parameter is ignored.
        StubGameFragment.loadChartData(this.pageLoader)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadPageSuspendLambda(this.pageLoader, completion as Continuation<Any?>)
    }
}
