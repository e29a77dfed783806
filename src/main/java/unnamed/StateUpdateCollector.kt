/*
 * A suspend lambda, written as a label-driven state machine, that collects the flow with a
 * collector built from the state use case. invoke makes a fresh instance through create and runs
 * it, and a later resume only rethrows a failure.
 */
package unnamed

class StateUpdateCollector(
    val flow: DataFlow,
    val useCase: StateUseCase,
    completion: Completion?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    // 0 before the first run, 1 after resuming from collect.
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)

                val collector = UseCaseLambda(useCase, 15)
                // The label is set before collecting so that a resume after suspension takes the
                // branch that only rethrows.
                label = 1

                // When collection suspends, the marker is returned and completion later resumes
                // here.
                if (flow.collect(collector, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Scope, p2 as Completion) as StateUpdateCollector).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Completion): Completion {
        return StateUpdateCollector(flow, useCase, completion)
    }

}
