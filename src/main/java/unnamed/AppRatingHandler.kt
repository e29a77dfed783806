package unnamed

class AppRatingHandler(appRatingProviderApi: AppRatingProviderApi) :
    DemoTradingSource {

    override val key = UserProfileKey.APP_RATING
    override val provider = appRatingProviderApi.provider

    /**
     * Every rating request goes to requestRating with the same collector.
     */
    override suspend fun requestAppRating(dl: DataCollector) {
        requestRating(dl)
    }
}
