/*
 * Launches a block on a lifecycle host as a two-state resumable machine. State 0 wraps the page
 * key, fragment and item holder in a SuspendLambdaInvoker and hands it, with the host and the
 * lifecycle state held in pageNumber, to BannerKt.launchOnLifecycle. If that suspends, the
 * suspension marker is returned and state 1 later only rethrows a stored failure.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle.State as LifecycleState

class LoadPropertyCoroutine(
    private val store: LifecycleHost,
    private val pageNumber: LifecycleState,
    private val pageKey: PageKey,
    completion: Continuation<Any?>?,
    private val limit: StoriesFragment,
    private val filter: StoryItemHolder,
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val block =
                    SuspendLambdaInvoker(
                        pageKey,
                        null,
                        limit,
                        filter,
                    )
                // Advanced before the call so a later resumption runs state 1 rather than
                // launching the block a second time.
                this.label = 1
                if (BannerKt.launchOnLifecycle(store, pageNumber, block, this) ==
                    CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        LoadPropertyCoroutine(
            store = store,
            pageNumber = pageNumber,
            pageKey = pageKey,
            completion = completion as Continuation<Any?>,
            limit = limit,
            filter = filter,
        )

    /**
     * Each invoke starts a fresh copy made by create, so earlier runs never affect its label.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as Continuation<Any?>) as LoadPropertyCoroutine).invokeSuspend(Unit)
}
