/*
 * Drives one suspend call as a coroutine state machine: invoke builds a copy through create, which
 * keeps the CoroutineScope argument in result, then runs its invokeSuspend. Branch 0 passes an
 * AccountVerificationRequest, built from the screen's starter and the scope's context, to the
 * screen's analytics function. After that call completes, either at once or through a resume into
 * branch 1, onFinished runs.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AccountVerificationSuspendLambda(
    val screen: AccountVerificationScreen,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    var result: Any? = null

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val function2 = AccountVerificationSuspendLambda(this.screen, completion)
        function2.result = value
        return function2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(
            p1,
            p2 as Continuation<AccountVerificationSuspendLambda>
        ) as AccountVerificationSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(outcome: Any?): Any {
        val spec = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                outcome.throwOnFailure()
                val scope = this.result as CoroutineScope
                val lambda = this.screen.analytics
                // Set before the call, so a resume after suspension enters branch 1 instead of
                // sending the request again.
                this.label = 1
                if (lambda(
                        AccountVerificationRequest(
                            this.screen.starter, scope.coroutineContext
                        ), this
                    ) == spec
                ) {
                    return spec
                }
            }

            1 -> outcome.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        }
        this.screen.onFinished()
        return Unit
    }
}
