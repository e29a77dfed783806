package unnamed

internal class UserLookupProvider(val subIdProvider: SubIdProvider) : KeyedDataSource {

    override suspend fun collect(dl: DataCollector) =
        merge(this, dl)

    /**
     * The flow's lambda holds this provider, so it is built per instance.
     */
    override val flow: SubscriptionFlow =
        FlowBuilder(AmplitudeUserSearchLambda(this, null))

    override val key: UserProfileKey
        get() = UserProfileKey.USER_LOOKUP
}
