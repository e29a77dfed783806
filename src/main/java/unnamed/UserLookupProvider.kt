/*
 * A keyed data source whose value flow is the user lookup, always under the USER_LOOKUP key.
 */
package unnamed

internal class UserLookupProvider(val subIdProvider: SubIdProvider) : KeyedDataSource {

    override suspend fun fetchValue(dl: DataCollector) =
        super.fetchValue(dl)

    /**
     * Built once when the object is created, from this provider and the builder's scope.
     */
    override val delegate: kotlinx.coroutines.flow.Flow<String> =
        FlowBuilder { amplitudeUserSearchLambda(this@UserLookupProvider, this) }

    override val key: UserProfileKey
        get() = UserProfileKey.USER_LOOKUP
}
