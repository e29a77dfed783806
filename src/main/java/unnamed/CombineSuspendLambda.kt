/*
 * A suspend block that, when run for a LaunchAppViewModel, starts its notifications permission
 * flow once and then completes with Unit.
 */
package unnamed

class CombineSuspendLambda(viewModel: LaunchAppViewModel, completion: ContinuationHandle?) :
    SuspendBlock(1, completion), Function1<Any?, Any?> {

    /**
     * Builds a fresh copy tied to the given continuation and runs it from the start with Unit.
     */
    override fun invoke(completion: Any?): Any? {
        return (create(completion as ContinuationHandle) as CombineSuspendLambda).invokeSuspend(Unit)
    }

    @JvmField
    var label: Int = 0

    @JvmField
    val `this$0`: LaunchAppViewModel = viewModel

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // A label of 1 means the permission flow has already started and this call is its
        // resumption, so it simply finishes.
        if (label == 1) {
            return Unit
        }
        val viewModel = `this$0`
        val missedCallPermissionUseCase = viewModel.notificationsPermissionUseCase
        // The label is set before the call so that a resumption after suspension takes the early
        // return above.
        label = 1

        // Start the permission flow
        if (PermissionFlows.afterPermissionChecked(
                missedCallPermissionUseCase,
                PermissionCallback(viewModel, 0),
                PermissionCallback(viewModel, 1),
                PermissionCallback(viewModel, 2),
                this
            ) === CoroutineState.COROUTINE_SUSPENDED
        ) {
            return CoroutineState.COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun create(completion: ContinuationHandle): ContinuationHandle {
        return CombineSuspendLambda(`this$0`, completion)
    }
}
