package unnamed

/**
 * The site's pages and the scripts the web screens inject, as [AppUrls] gives them from the config
 * (its domain, deposit and withdrawal URLs) and the app's language.
 */
interface UrlsProvider {
    val withdrawalUrl: String
    val verificationUrl: String

    /** The pages the verification page goes to when it succeeds and when it fails (VerificationWebViewClient watches for them). */
    val successUrl: String
    val failureUrl: String
    val knowledgeBaseUrl: String

    /** The site's address (https and the config's domain), which a popular question's path follows (PopularQuestionClickLambda). */
    val baseUrl: String
    suspend fun loginUrl(): String

    /** The deposit page: the config's lite deposit URL, else its full one, else the site's own. */
    val countingUrl: String

    /** The path part every deposit page URL contains. */
    val countingName: String
    val termsUrl: String

    /** The platform's public offer, which the registration screen opens in the browser: its terms page. */
    fun browserUrl(): String = termsUrl
    val emptyText: String
    val termsAndPrivacyUrl: String
    val fallbackScriptUrl: String
    val placeholder: String
    val privacyPolicy: String
    val termsAndConditions: String
    val defaultScriptUrl: String
    val siteHost: String
    val countryDomain: String
    val legacyScriptUrl: String

    /** The script that defines the deposit page's insertRecommendedDeposit. */
    val recommendedDepositScriptUrl: String
    val plainScriptUrl: String

    /** The script the deposit and withdrawal pages are given once loaded. */
    val scriptUrl: String
    val traderoomPath: String
    val traderoomUrl: String

    /** The platform page's (WebViewFragment's) first page: the trading room. */
    fun getInitialUrl(): String = traderoomUrl

    /** The platform page's shown address: the trading room's too. */
    fun getDisplayUrl(): String = getInitialUrl()
}

/** The deposit screens name the app URLs so. */
typealias DepositUrlsProvider = UrlsProvider
