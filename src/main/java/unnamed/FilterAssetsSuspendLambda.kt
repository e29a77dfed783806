/*
 * Collects the repository into an AssetCollector built from 3, the collection scope, the fragment
 * and the transform.
 */
package unnamed

class FilterAssetsSuspendLambda(
    private val repository: AssetRepository,
    private val filter: UnavailableTradingFragment,
    private val transformation: AssetTransform
) : suspend (CollectionScope) -> Unit {

    override suspend fun invoke(scope: CollectionScope) {
        repository.collect(
            AssetCollector(3, scope, filter, transformation)
        )
    }
}
