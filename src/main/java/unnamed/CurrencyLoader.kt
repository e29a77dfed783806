package unnamed

/**
 * One class serves four profile data sources; the constructor used fixes variant, provider, key
 * and flow together, so these must stay consistent.
 */
class CurrencyLoader :
    KeyedDataSource {
    override val key: UserProfileKey
    override val flow: Discardable
    val variant: Int
    val provider: Any

    /**
     * The balance source is the only one driven by an existing session flow rather than a built
     * flow; 23 is passed through unexplained.
     */
    constructor(appData: TokenUseCoordinator, currencySignProviderApi: CurrencySignProvider) {
        this.variant = 3
        this.provider = currencySignProviderApi
        this.key = UserProfileKey.USER_BALANCE_KEY
        this.flow = SuspendFunction(23, appData.sessionFlow, this)
    }
    constructor(firebaseCloudMessagingManager: FcmTokenProvider) {
        this.variant = 2
        this.provider = firebaseCloudMessagingManager
        this.key = UserProfileKey.FCM_KEY
        val lambdaImpl = FcmTokenCollector(this, null)
        this.flow = FlowBuilder(lambdaImpl)
    }
    constructor(languageList: LanguageList) {
        this.variant = 1
        this.provider = languageList
        this.key = UserProfileKey.LANGUAGE_KEY
        val lambdaImpl = LanguageFetcher(this, null)
        this.flow = FlowBuilder(lambdaImpl)
    }

    /**
     * Variant 0 pairs the sub-id provider with the ad id key.
     */
    constructor(subIdProvider: SubIdProvider) {
        this.variant = 0
        this.provider = subIdProvider
        this.key = UserProfileKey.AD_ID_KEY
        val lambdaImpl = SubIdCollector(this, null)
        this.flow = FlowBuilder(lambdaImpl)
    }

    // Every variant uses the interface's default loading.
    suspend override fun load(collector: DataCollector): Any? = when (variant) {
        0 -> super.load(collector)
        1 -> super.load(collector)
        2 -> super.load(collector)
        else -> super.load(collector)
    }
}
