/*
 * Runs a coroutine body that collects the adapter's app-data updates with a ConnectionStartCall
 * built from every captured dependency. invoke makes a fresh copy through create and starts it
 * with Unit. invokeSuspend is a two-state machine keyed by label. Any return from collect, whether
 * immediate or on resume, ends in KotlinNothingValueException, so the collection is expected never
 * to finish normally.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import unnamed.StarContinuation as Continuation
import kotlinx.coroutines.CoroutineScope

class ConnectionStartLambda(
    val adapter: DefaultMutableRtcConnectionAdapter,
    completion: Continuation,
    val otherAdapter: DefaultMutableRtcConnectionAdapter,
    val actor: DbActor,
    val delegate: BaseAdapterDelegate,
    val companyInfoCache: CompanyInfoCache,
    val callback: Function1<*, *>,
    val handler: Function2<*, *, *>,
    val pushOut: PushOut,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the coroutine: 0 before the first suspension, 1 after it.
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val adapter = this.adapter
                val updates = adapter.appData.updates
                val call = ConnectionStartCall(
                    adapter,
                    otherAdapter,
                    actor,
                    delegate,
                    companyInfoCache,
                    callback,
                    handler,
                    pushOut)
                // label is set before collect so that a resume after suspension enters case 1 and
                // does not rebuild the collector or collect a second time.
                label = 1
                if (updates.collect(call, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when collect returns without suspending, or after resuming at label 1; both
        // paths throw here instead of returning a value.
        throw KotlinNothingValueException()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation) as ConnectionStartLambda).invokeSuspend(Unit)

    /**
     * The scope argument is ignored; the copy gets only the new completion and the captured
     * fields.
     */
    override fun create(value: Any?, completion: Continuation): Continuation =
        ConnectionStartLambda(adapter, completion, otherAdapter, actor, delegate, companyInfoCache, callback,
            handler, pushOut)
}
