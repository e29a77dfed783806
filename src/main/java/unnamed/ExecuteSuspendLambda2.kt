/*
 * Runs a two-argument suspend lambda as a resumable state machine. invoke makes a fresh instance
 * that keeps the coroutine scope, then starts it with Unit. The first step builds a ViewBinding2
 * from that scope, the account and the chart view, and hands it with this continuation to the use
 * case's LsU0oTJ9nJ3gNEUEfNFUqTwknGI. label tells a later resume which branch to run.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ExecuteSuspendLambda2(
    @JvmField val context: ChartView,
    @JvmField val account: Account,
    completion: Continuation<Any?>?,
    @JvmField val useCase: xEYSTH4BiqpXiQN
) : SuspendLambdaBase(2, completion),
    Function2<CoroutineScope?, Continuation<Any?>?, Any?> {

    // 0 = first run, 1 = resumed after suspension
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun DdxAW9gXcAgDW8dIZ6547YcMwq7a(result: Any?): Any? {
        val suspended = mknXfmvpYQ6mZczbN0tgvz0kTwA.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
                val collector = ViewBinding2(scope as CoroutineScope?, account, context)
                // Set before the call so that a resume after suspension takes branch 1 instead of
                // running step 0 again.
                label = 1
                if (useCase.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope?, p1: Continuation<Any?>?): Any? {
        return (nRfzMOEHwTyNEIaYApZIxIqdOtE(scope, p1) as ExecuteSuspendLambda2).DdxAW9gXcAgDW8dIZ6547YcMwq7a(Unit)
    }

    override fun nRfzMOEHwTyNEIaYApZIxIqdOtE(
        scope: Any?,
        completion: Continuation<Any?>?
    ): Continuation<Any?> {
        return ExecuteSuspendLambda2(
            context = context,
            account = account,
            completion,
            useCase
        ).apply { this.scope = scope }
    }

}
