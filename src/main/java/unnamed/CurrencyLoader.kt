/*
 * Exposes one user-profile value as a keyed flow: the advertising id, the language code, the FCM
 * token or the balance with its currency sign. Which one depends on the constructor used. Each
 * constructor fixes variant, provider, key and delegate together. The first three wrap a suspend
 * lambda in FlowBuilder, and the balance maps an existing session flow.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class CurrencyLoader :
    KeyedDataSource {
    override val key: UserProfileKey
    override val delegate: Flow<*>
    /**
     * Set to 0 to 3 by the constructor, and read only by fetchValue.
     */
    val variant: Int
    val provider: Any

    /**
     * The balance source is the only one driven by an existing session flow rather than a built
     * flow: the real balance with its currency sign.
     */
    constructor(appData: TokenUseCoordinator, currencySignProviderApi: CurrencySignProvider) {
        this.variant = 3
        this.provider = currencySignProviderApi
        this.key = UserProfileKey.USER_BALANCE_KEY
        // Null sessions are skipped, and the symbol is read again for each session, so a symbol
        // "$" with a realBalance of 12.5 emits "$12.5".
        this.delegate = appData.sessionFlow.filterNotNull().map { currencySignProviderApi.getCurrencySymbol() + it.realBalance }
    }
    constructor(firebaseCloudMessagingManager: FcmTokenProvider) {
        this.variant = 2
        this.provider = firebaseCloudMessagingManager
        this.key = UserProfileKey.FCM_KEY
        // Emission is handed to emitToken with this collector.
        val lambdaImpl: suspend FlowCollector<Any?>.() -> Unit = { this@CurrencyLoader.emitToken(this) }
        this.delegate = FlowBuilder(lambdaImpl)
    }
    constructor(languageList: LanguageList) {
        this.variant = 1
        this.provider = languageList
        this.key = UserProfileKey.LANGUAGE_KEY
        // Each collection emits the current language's two-letter code once.
        val lambdaImpl: suspend FlowCollector<Any?>.() -> Unit = { emit(languageList.current().languageTwoLettersLanguageCode) }
        this.delegate = FlowBuilder(lambdaImpl)
    }

    constructor(subIdProvider: SubIdProvider) {
        this.variant = 0
        this.provider = subIdProvider
        this.key = UserProfileKey.AD_ID_KEY
        // The lookup runs on Dispatchers.IO, and withContext returns its result to the collector's
        // own context before emit.
        val lambdaImpl: suspend FlowCollector<Any?>.() -> Unit = { emit(withContext(Dispatchers.IO) { subIdProvider.getAdvertisingId() }) }
        this.delegate = FlowBuilder(lambdaImpl)
    }

    // Every variant uses the interface's default loading.
    suspend override fun fetchValue(collector: DataCollector) = when (variant) {
        0 -> super.fetchValue(collector)
        1 -> super.fetchValue(collector)
        2 -> super.fetchValue(collector)
        else -> super.fetchValue(collector)
    }
}
