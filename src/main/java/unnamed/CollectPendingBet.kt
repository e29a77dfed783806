/*
 * Feeds the view model's pendingBetState flow into RequestTransform, suspending while collecting.
 */
package unnamed

suspend fun collectPendingBet(holder: BetHolder) {
    val vm = holder.viewModel as BetPlacementController
    val flow = vm.pendingBetState
    flow.collect(RequestTransform(holder, 7))
}
