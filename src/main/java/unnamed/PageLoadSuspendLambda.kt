/*
 * Coroutine body that, once launched, sets up streaming of updates tied to a lifecycle owner and a
 * Lifecycle.State. It passes a StreamUpdateCoroutine, built from the cache owner and page key
 * holder, to streamUpdates. create and invoke copy all captured fields into a new instance per
 * launch.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

/**
 * dispatcher is a Lifecycle.State despite its name. It is passed unchanged to streamUpdates
 * together with pageSource.
 */
class PageLoadSuspendLambda(val pageSource: LifecycleOwner, val dispatcher: LifecycleState, val cacheOwner: CacheOwner, completion: Continuation<Any?>?, val pageKeyHolder: PageKeyHolder) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (create(p1, p2) as PageLoadSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        // The second argument is null, so the inner coroutine starts with no completion of its
        // own.
        val s = StreamUpdateCoroutine(this.cacheOwner, null, this.pageKeyHolder)
        // Returns Unit straight after this call, so the lambda itself never reports a suspended
        // state.
        streamUpdates(this.pageSource, this.dispatcher, s)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The CoroutineScope value is not kept. Only the completion changes between copies.
        return PageLoadSuspendLambda(this.pageSource, this.dispatcher, this.cacheOwner, completion as Continuation<Any?>, this.pageKeyHolder)
    }
}
