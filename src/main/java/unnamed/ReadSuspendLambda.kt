/*
 * Collects energyUseCase with a ScopedFlowCollector built from this scope, bookingDateFormatter
 * and 0.
 */
package unnamed

suspend fun LaunchScope.readSuspendLambda(
    energyUseCase: LastNavigationInstructionFlow,
    bookingDateFormatter: LastNavigationInstruction
) {
    energyUseCase.collect(ScopedFlowCollector(this, bookingDateFormatter, 0))
}
