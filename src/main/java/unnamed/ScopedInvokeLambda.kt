/*
 * A two-argument suspend lambda that builds a TransactionCallbackBlock from the transaction and
 * callback and runs it through LifecycleRunner.runWhileInState for the lifecycle and rules. invoke
 * makes a fresh copy with create and starts it with Unit.
 */
package unnamed

import kotlin.Unit
import unnamed.StarContinuation as Continuation

public class ScopedInvokeLambda(
    @JvmField public val lifecycle: ObservedLifecycle,
    @JvmField public val rules: RulesIdentifiers,
    @JvmField public val transaction: Transaction,
    completion: Continuation?,
    @JvmField public val callback: BaseRegistrationFragment,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // 0 = not started, 1 = resumed after suspending
    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val callback = this.callback
                val transaction = this.transaction
                val block = TransactionCallbackBlock(transaction, null, callback)
                label = 1
                // label becomes 1 before the call, so a resumed continuation enters branch 1,
                // which only rethrows a failure and finishes with Unit; a suspension marker is
                // passed straight up to the caller.
                if (LifecycleRunner.runWhileInState(lifecycle, rules, block, this) === suspended) return suspended
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    public override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as ScopeReceiver?, completion as Continuation?) as ScopedInvokeLambda).invokeSuspend(Unit)

    public override fun create(value: Any?, completion: Continuation?): Continuation {
        return ScopedInvokeLambda(lifecycle, rules, transaction, completion, callback)
    }
}
