/*
 * Runs a one-argument suspend lambda that reads the state flow from the holder's store. It passes
 * a CollectLambda built from the same holder, with this continuation, to the flow's
 * LsU0oTJ9nJ3gNEUEfNFUqTwknGI. invoke copies the lambda through TBw7jaGUlULyVhBj6bqo and starts
 * the copy with Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

class SuspendLambdaStep(
    @JvmField val scope: StateHolder,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(1, completion),
    Function1<Continuation<Any?>?, Any?> {

    // 0 = first run, 1 = resumed after suspension
    @JvmField
    var label: Int = 0

    override fun DdxAW9gXcAgDW8dIZ6547YcMwq7a(result: Any?): Any? {
        val suspended = mknXfmvpYQ6mZczbN0tgvz0kTwA.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
                val stateFlow = scope.store.stateFlow
                val collector = CollectLambda(scope, 2)
                // Set first so that resumption lands in branch 1.
                label = 1
                if (stateFlow.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(collector, this) === suspended) {
                    return suspended
                }
            }
            // Resuming also reaches the throw below, so this lambda ends only by suspending or by
            // throwing, never with a value.
            1 -> wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // collecting this flow never returns normally
        throw pwY0RPGy5UG4KYtF8ni01dsAz2()
    }

    override fun invoke(p1: Continuation<Any?>?): Any? {
        return (TBw7jaGUlULyVhBj6bqo(p1) as SuspendLambdaStep).DdxAW9gXcAgDW8dIZ6547YcMwq7a(Unit)
    }

    override fun TBw7jaGUlULyVhBj6bqo(completion: Continuation<Any?>?): Continuation<Any?> {
        return SuspendLambdaStep(scope, completion)
    }

}
