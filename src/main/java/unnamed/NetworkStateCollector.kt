/*
 * A suspend lambda, written as a label-driven state machine, that builds a block from the flow and
 * the tutorial fragment and hands it to repeatOnLifecycle with the host and stage. invoke makes a
 * fresh instance through create and runs it, and a later resume only rethrows a failure.
 */
package unnamed

class NetworkStateCollector(
    val monitor: LifecycleHost,
    val dispatcher: LifecycleStage,
    val flow: DataFlow,
    completion: Completion?,
    val sink: TutorialFragment
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    // 0 before the first run, 1 after resuming from repeatOnLifecycle.
    var label = 0

    override fun invokeSuspend(param: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(param)

                val block = FlowCollectBlock(flow, null, sink)
                // The label is set before the call so that a resume after suspension takes the
                // second branch.
                label = 1

                if (LifecycleRepeater.repeatOnLifecycle(monitor, dispatcher, block, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(param)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Scope, p2 as Completion) as NetworkStateCollector).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Completion): Completion {
        return NetworkStateCollector(monitor, dispatcher, flow, completion, sink)
    }
}
