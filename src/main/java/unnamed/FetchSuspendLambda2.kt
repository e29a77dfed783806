/*
 * A two-state suspend lambda that runs one lifecycle-bound collection. At label 0 it builds a
 * LifecycleCollectBlock from the values source and dispatcher and passes it with both APIs to
 * BannerKt.runOnLifecycle. If that call suspends, the resumed call takes the label 1 path, which
 * only checks the result for failure and completes with Unit. invoke goes through create, so each
 * call runs on a fresh instance whose label starts at 0.
 */
package unnamed

import kotlin.coroutines.Continuation

class FetchSuspendLambda2(
    val repositoryApi: LifecycleHost,
    val experimentsApi: LifecycleStage,
    val knowledgeValuesSource: ValuesSource,
    completion: Continuation<Any?>?,
    val dispatcherRef: DispatchTarget
) : SuspendLambdaBase(2, completion), Function2<CoroutineScopeHandle, Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Label 1 means runOnLifecycle suspended on an earlier call, so no new work starts here.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultSupport.throwOnFailure(result)
            return Unit
        }
        ResultSupport.throwOnFailure(result)
        // Set before the call so that a resume after suspension lands in the label 1 branch and
        // does not start a second collection.
        label = 1

        val lifecycleItem = LifecycleCollectBlock(
            knowledgeValuesSource,
            null, dispatcherRef
        )
        val state = BannerKt.runOnLifecycle(repositoryApi, experimentsApi, lifecycleItem, this)

        if (state == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return CoroutineMarkers.COROUTINE_SUSPENDED
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return FetchSuspendLambda2(repositoryApi, experimentsApi,
            knowledgeValuesSource,
            completion, dispatcherRef)
    }

    override fun invoke(scope: CoroutineScopeHandle, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as FetchSuspendLambda2).invokeSuspend(Unit)
    }
}
