/*
 * Places a PUT_DOWN bet as a resumable suspending step: `invoke` clones the lambda through
 * `create` and starts it, and `label` tells `invokeSuspend` whether this is the first run or a
 * resume after `placeBet` suspended.
 */
package unnamed

class PutDownSuspendLambda(
    @JvmField val betHolder: BetHolder,
    Deprecated: CoroutineContinuation?
) : SuspendLambdaBase(2, Deprecated), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance per call keeps `label` at 0 for every new invocation.
        return (create(p1 as LaunchScope, p2 as CoroutineContinuation) as PutDownSuspendLambda)
            .invokeSuspend(Unit)
    }

    @JvmField
    var label: Int = 0
    override fun create(value: Any?, Deprecated: CoroutineContinuation): CoroutineContinuation {
        return PutDownSuspendLambda(betHolder, Deprecated)
    }

    override fun invokeSuspend(value2: Any): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value2)
                val holder: BetHolder = betHolder
                val useCase: BetPlacementUseCase = holder.betPlacementUseCase
                val direction: TradeDirection = TradeDirection.PUT_DOWN
                // The amount is read from the current settings when the lambda first runs, not
                // when it is built.
                val amount: Double = holder.betSettings.current().amount()

                // Set before calling `placeBet`, so a resume lands in branch 1 instead of placing
                // the bet again.
                label = 1
                // A suspended result is passed straight back to the caller; otherwise Unit is
                // returned at once.
                if ((useCase as BetPlacementController).placeBet(direction, amount, this) == suspended)
                    return suspended
            }
            1 -> ResultChecks.throwOnFailure(value2)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
