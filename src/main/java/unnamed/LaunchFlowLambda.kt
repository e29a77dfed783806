package unnamed

/**
 * Collects [src] with a collector bound to the given scope and [handler].
 */
class LaunchFlowLambda(
    val src: DataFlow,
    val handler: FlowBlock,
) {
    suspend operator fun invoke(scope: TaskScope) {
        // The collector receives the scope and handler along with a fixed 21.
        src.collect(LaunchFlowCollect(21, scope, handler))
    }
}
