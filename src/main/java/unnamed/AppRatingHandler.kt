package unnamed

class AppRatingHandler(appRatingProviderApi: AppRatingProvider) :
    KeyedDataSource {

    override val key = UserProfileKey.APP_RATING
    override val delegate = appRatingProviderApi.flow()

    /**
     * Every rating request goes to the default fetch with the same collector.
     */
    override suspend fun fetchValue(dl: DataCollector) {
        super.fetchValue(dl)
    }
}
