/*
 * Runs a two-argument suspend lambda whose single step takes the presenter's
 * getCodeIfNeededUseCase and calls qtsySDbD5lyww7gYP1pQ60q on its secondaryStateFlow with an empty
 * string and this continuation. If that call suspends, the marker is returned and a later resume
 * enters branch 1. Either way the lambda finishes with Unit.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadSuspendLambda(
    @JvmField val presenter: CodePresenter,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion),
    Function2<CoroutineScope?, Continuation<Any?>?, Any?> {

    // 0 = first run, 1 = resumed after suspension
    @JvmField
    var label: Int = 0

    override fun DdxAW9gXcAgDW8dIZ6547YcMwq7a(result: Any?): Any? {
        val suspended = mknXfmvpYQ6mZczbN0tgvz0kTwA.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
                val useCase = presenter.getCodeIfNeededUseCase
                label = 1
                val emitted = useCase.secondaryStateFlow.qtsySDbD5lyww7gYP1pQ60q("", this)
                // Any result other than the marker is turned into Unit first, so this test is true
                // only when the call returned the suspension marker.
                if ((if (emitted !== suspended) Unit else emitted) === suspended) {
                    return suspended
                }
            }
            1 -> wLoRlqmhWeWe1N1e1LvODQM0.oDt5DNlGgxHPAtU(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope?, p1: Continuation<Any?>?): Any? {
        return (nRfzMOEHwTyNEIaYApZIxIqdOtE(scope, p1) as LoadSuspendLambda).DdxAW9gXcAgDW8dIZ6547YcMwq7a(Unit)
    }

    override fun nRfzMOEHwTyNEIaYApZIxIqdOtE(
        scope: Any?,
        completion: Continuation<Any?>?
    ): Continuation<Any?> {
        // The scope argument is dropped because the body never reads it.
        return LoadSuspendLambda(presenter, completion)
    }

}
