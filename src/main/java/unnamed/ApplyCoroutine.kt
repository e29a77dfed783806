/*
 * Wraps the view model and fragment in a CurrencyClearCoroutine, passing null as its second
 * argument, and hands it to runBanner with the lifecycle and minimum state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.applyCoroutine(
    lifecycle: LifecycleHost,
    minActiveState: ActiveState,
    recruiterViewModel: RecruiterViewModel,
    shimmerInvestmentFragment: ShimmerInvestmentFragment,
) {
    val savedInstanceState = CurrencyClearCoroutine(recruiterViewModel, null, shimmerInvestmentFragment)
    runBanner(lifecycle, minActiveState, savedInstanceState)
}
