/*
 * Casts the launch scope to TaskScope, then suspends while collecting the signal flow into a
 * CallbackAction.
 */
package unnamed

internal suspend fun tradeSignalContinuation(self: SignalFlow, scope: SignalReceiver, launchScope: Any?) {
    launchScope as TaskScope
    self.collect(CallbackAction(launchScope, scope, 1))
}
