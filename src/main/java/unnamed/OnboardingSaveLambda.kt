/*
 * Runs OnboardingService.save on an OnboardingRequest as a suspendable two-argument function.
 * invoke has create build a fresh instance holding the request in result, then starts
 * invokeSuspend, which uses label to tell the first run from a resume after save suspended.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation

// Suspend lambda that passes its argument to OnboardingService.save.
class OnboardingSaveLambda(
    val service: OnboardingService,
    cont: Continuation<Any?>?
) : SuspendLambda(2, cont),
    Function2<OnboardingRequest, Continuation<Any?>, Any?> {
    var label = 0

    /**
     * Holds the request stored by create, not the value passed to invokeSuspend.
     */
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val request = this.result as OnboardingRequest
                label = 1
                // label is set before the call so that, if save suspends, the resume lands in the
                // branch that only rethrows a failure.
                if (service.save(request, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                throwOnFailure(result)
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun invoke(p1: OnboardingRequest, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as OnboardingSaveLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, cont: Continuation<*>): Continuation<Unit> {
        val newLambda = OnboardingSaveLambda(service, cont as Continuation<Any?>)
        newLambda.result = value
        return newLambda
    }

}
