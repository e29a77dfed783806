/*
 * Runs one suspendable step for an account mode view model as a state machine keyed by label. When
 * appData.callback holds true, it calls refreshAccountName and may suspend there. Otherwise it
 * shows the banner on accountModelFlow and hides it on accountModeFlow. It then calls
 * updateBannerState with AccountMode.REAL, all without suspending. invoke always runs a fresh
 * instance built by create, so every call starts at label 0.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

class StateResetLambda
constructor(
    val owner: AccountModeViewModel,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(continuation: Continuation<Unit>): Any? =
        (create(continuation) as StateResetLambda).invokeSuspend(
            Unit
        )

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The value is cast to Boolean, so a null or non-Boolean value throws here.
                if (owner.appData.callback.value as Boolean) {
                    val backLambda =
                        RefreshAccountNameLambda(null)
                    // label is set before the call so that, if the call suspends, resumption
                    // enters case 1 instead of running the refresh again.
                    label = 1

                    if (owner.accountModeSelectionUseCase.refreshAccountName(
                            backLambda,
                            this
                        ) === CoroutineSingletons.COROUTINE_SUSPENDED
                    ) {
                        // Returning this marker tells the caller the coroutine is suspended and
                        // will be resumed later through invokeSuspend.
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                } else {
                    // Each state update is retried until the compare-and-set succeeds.
                    while (true) {
                        // This compare-and-set loop retries when another writer changes the value
                        // between the read and the write, so that write is not overwritten.
                        val flow = owner.accountModelFlow
                        val value = flow.value
                        if (flow.compareAndSet(value, (value as AccountModeUiState).copy(isBannerVisible = true))) {
                            break
                        }
                    }

                    while (true) {
                        val flow = owner.accountModeFlow
                        val value = flow.value
                        if (flow.compareAndSet(value, (value as AccountModeUiState).copy(isBannerVisible = false))) {
                            break
                        }
                    }

                    owner.updateBannerState(AccountMode.REAL)
                    Unit
                }
            }

            1 -> {
                // Rethrows any failure delivered to the resumed refreshAccountName call. On
                // success the lambda finishes with Unit.
                ResultKt.throwOnFailure(result)
                Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

    override fun create(continuation: Continuation<*>): Continuation<Unit> =
        StateResetLambda(owner, continuation as Continuation<Any?>)
}
