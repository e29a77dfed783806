/*
 * Collects controller's balanceUseCase text with a BalanceCollector, then throws
 * UnreachableStateException if collection returns.
 */
package unnamed

suspend fun awaitResult(controller: BetPlacementController) {
    controller.balanceUseCase.text.collect(BalanceCollector(controller, 1));
    throw UnreachableStateException();
}
