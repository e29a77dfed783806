/*
 * A two-argument suspend lambda, written as a state machine, that builds an AppDataSyncTask from
 * its receiver and syncParams and passes it to dataSyncService.runTask. invoke calls create, which
 * makes a new instance holding the receiver, and then runs invokeSuspend from label 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SyncAppDataLambda(
    val dataSyncService: DataSyncService,
    completion: Continuation<*>?,
    val syncParams: ChartHost
) : SuspendLambda(2, completion),
    Function2<ReceiverScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    // Receiver of the lambda, set in create()
    var result: Any? = null

    override fun invokeSuspend(obj: Any?): Any? {
        // Label 0 starts the task, label 1 resumes after a suspension, and any other label throws.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                val task = AppDataSyncTask(result as ReceiverScope, syncParams, 0)
                // Label is set before runTask so that resuming enters branch 1.
                label = 1
                if (dataSyncService.runTask(task, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: ReceiverScope, p2: Continuation<Unit>): Any? {
        // Each call gets a new instance, so label and receiver are not shared between invocations.
        return (create(p1, p2) as SyncAppDataLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SyncAppDataLambda(dataSyncService, completion, syncParams)
        lambda.result = value
        return lambda as Continuation<Unit>
    }
}
