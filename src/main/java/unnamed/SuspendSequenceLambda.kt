/*
 * Calls animatePartsIn only after the awaitReady call on the same fragment returns.
 */
package unnamed

class SuspendSequenceLambda(
    private val loader: TradingRobotFragment,
) {
    suspend fun invokeSuspend() {
        loader.awaitReady()
        loader.animatePartsIn()
    }
}
