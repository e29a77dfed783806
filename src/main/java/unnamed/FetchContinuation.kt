/*
 * Collects the source flow into a FetchCollector bound to the given owner.
 */
package unnamed

class FetchFlowBlock(
    val fetcherRef: FlowSource,
) {

    suspend fun invokeSuspend(owner: FetchOwner) {
        fetcherRef.collect(FetchCollector(owner, 0))
    }
}
