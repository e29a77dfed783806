/*
 * Runs as a two-state suspend block that collects SourceFlow(holder, 22) into a
 * ForwardingCollector for receiver. If collection suspends, resumption completes at label 1.
 */
package unnamed

class SuspendInvokeLambda4(@JvmField val holder: PagingHintsHolder, @JvmField val receiver: UpdateReceiver, continuation: ContinuationHandle?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

	@JvmField
	var label: Int = 0

	override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
		// Each created copy starts at label 0, so every invoke runs from the beginning.
		return SuspendInvokeLambda4(holder, receiver, completion)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p1 as LaunchScope, p2 as ContinuationHandle) as SuspendInvokeLambda4).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val suspended = CoroutineState.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				val flow = SourceFlow(holder, 22)
				val collector = ForwardingCollector(receiver)
				// The label is set before the call so that a suspended run resumes in branch 1.
				label = 1
				if (flow.runStep(collector, this) == suspended) {
					return suspended
				}
			}

			1 -> {
				ResultChecks.throwOnFailure(result)
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return Unit
	}
}
