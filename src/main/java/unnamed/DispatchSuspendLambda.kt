/*
 * Runs one suspending write into a key-value store for the coupon view model, as a resumable state
 * machine: `invoke` builds a fresh copy through `create` and starts it, and `label` records
 * whether `invokeSuspend` is on its first run or is being resumed after the store update.
 */
package unnamed

import kotlinx.coroutines.flow.update

class DispatchSuspendLambda(
    @JvmField val couponViewModel: CouponViewModel,
    Deprecated: CoroutineContinuation?
) : SuspendLambdaBase(2, Deprecated), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A new instance is made for each call, so every invocation starts with `label` at 0.
        return (create(p1 as LaunchScope, p2 as CoroutineContinuation) as DispatchSuspendLambda)
            .invokeSuspend(Unit)
    }

    @JvmField
    var label: Int = 0
    override fun create(value: Any?, Deprecated: CoroutineContinuation): CoroutineContinuation {
        return DispatchSuspendLambda(couponViewModel, Deprecated)
    }

    override fun invokeSuspend(value2: Any): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value2)
                val useCase: CouponUseCase = couponViewModel.couponUseCase
                val supplier: IndexedSupplier = IndexedSupplier.SUPPLIER_26

                // Set before the store call, so that a resume after suspension goes to branch 1
                // instead of repeating the update.
                label = 1
                val repo = useCase as CouponRepo
                val action = IndexedAction(supplier, 5)
                // If the update suspends, the marker is handed back to the caller, and this object
                // is resumed later with the update's outcome; otherwise control falls through to
                // return Unit at once.
                if ((repo.store as KeyValueStore).update(repo.storeKey, action, this) == suspended)
                    return suspended
            }
            // On resume, only the incoming result is checked; nothing further runs.
            1 -> ResultChecks.throwOnFailure(value2)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
