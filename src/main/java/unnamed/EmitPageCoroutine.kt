/*
 * Runs one page request as a two-state resumable machine. State 0 builds a PageLoader from the
 * page number, limit, offset, optional version, page key and fallback, then passes it to the
 * store's use case. If that call suspends, the machine returns the suspension marker and later
 * resumes in state 1, which only rethrows a stored failure.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class EmitPageCoroutine(
    private val store: PresenterBase,
    private val pageNumber: Int,
    private val pageKey: String,
    private val limit: Int,
    private val offset: Int,
    private val version: Int?,
    private val fallback: () -> Unit,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the use case call, 1 after it; any other value reaches the error
     * branch.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val pageLoader =
                    PageLoader(
                        pageNumber,
                        limit,
                        offset,
                        version,
                        pageKey,
                        fallback,
                    )
                // Set before run so that a resumption after suspending lands in state 1 instead of
                // building and running the loader again.
                this.label = 1
                val runResult =
                    store.useCase.run(
                        pageLoader,
                        null,
                        null,
                    )
                if (runResult == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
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
        EmitPageCoroutine(
            store = store,
            pageNumber = pageNumber,
            pageKey = pageKey,
            limit = limit,
            offset = offset,
            version = version,
            fallback = fallback,
            completion = completion as Continuation<Any?>,
        )

    /**
     * Each invoke builds a fresh instance through create, so its label starts at 0.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as Continuation<Any?>) as EmitPageCoroutine).invokeSuspend(Unit)
}
