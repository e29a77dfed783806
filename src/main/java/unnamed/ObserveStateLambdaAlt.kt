/*
 * Same two-step suspend state machine as the session lambda, but it builds a DispatchAction with
 * an AbstractSocialRegisterFragment as listener. invoke copies the block for the new completion
 * through create and starts it with Unit. invokeSuspend then hands the action to
 * DispatchSupport.runWithDispatcher with the stored scope and dispatcher, and returns Unit once
 * that call completes or resumes.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ObserveStateLambdaAlt : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before dispatch, 1 after; any other value throws IllegalStateException.
     */
    var label: Int = 0
    val dispatcher: WorkDispatcher
    val listener: AbstractSocialRegisterFragment
    val repository: Repository
    val scope: WorkScope

     constructor(
        coroutineScope: WorkScope,
        coroutineDispatcher: WorkDispatcher,
        repo: Repository,
        completion: Resumable,
        eventListener: AbstractSocialRegisterFragment
    ) : super(2, completion) {
        this.scope = coroutineScope
        this.dispatcher = coroutineDispatcher
        this.repository = repo
        this.listener = eventListener
    }


    override fun invokeSuspend(p0: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(p0)
                val action = DispatchAction(this.repository, null, this.listener)
                this.label = 1
                // Hand the action to the dispatcher; stop here if it suspends
                if (DispatchSupport.runWithDispatcher(
                        this.scope,
                        this.dispatcher,
                        action,
                        this
                    ) === suspended
                ) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(p0)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (create(p0, p1 as Resumable) as ObserveStateLambdaAlt).invokeSuspend(Unit)
    }

    /**
     * The first argument is ignored; only the completion and the stored fields are carried to the
     * copy.
     */
    override fun create(p0: Any?, p1: Resumable): Resumable {
        return ObserveStateLambdaAlt(
            this.scope,
            this.dispatcher,
            this.repository,
            p1,
            this.listener
        )
    }
}
