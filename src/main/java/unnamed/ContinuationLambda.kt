/*
 * Suspend function that ignores its Boolean argument and only awaits the coordinator's signal.
 */
package unnamed

class ContinuationLambda(
    private val source: TradingStateCoordinator
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        source.awaitSignal()
    }

}
