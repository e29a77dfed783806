/*
 * Calls loadBanner with the lifecycle owner and target state, passing a SourceLoadLambda over the
 * data source and the ProgressFragment callback. invoke builds a fresh copy through create, which
 * carries over every constructor value except the continuation and drops its first argument, then
 * starts it.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation

/**
 * Suspend lambda taking a receiver and a continuation; it records whether the load has started, so
 * a resumed run completes instead of starting the load again.
 */
internal class SuspendWithScopeLambda(
    private val scope: LifecycleOwner,
    private val context: LifecycleState,
    private val source: DataSource,
    continuation: Continuation<Any?>?,
    private val callback: ProgressFragment
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var loadStarted = false

    override fun invokeSuspend(result: Any?): Any? {
        if (loadStarted) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        loadStarted = true
        // Built with no continuation of its own and handed to loadBanner as the block it runs.
        val loader = SourceLoadLambda(source, null, callback)
        // A COROUTINE_SUSPENDED return is passed up unchanged, so this lambda resumes later
        // through invokeSuspend with loadStarted already true.
        if (BannerKt.loadBanner(scope, context, loader, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as SuspendWithScopeLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // The receiver value is not kept, unlike SuspendLoadLambda, which stores it as scope.
        return SuspendWithScopeLambda(scope, context, source, completion, callback)
    }
}
