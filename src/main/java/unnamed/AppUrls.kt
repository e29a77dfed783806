/*
 * Builds web and script URLs from the domain data in appData.stateA, falling back to a fixed host
 * and paths when the state or a field is null. Most page URLs carry a locale segment from
 * languageList. Every URL is a getter, so it re-reads the state on each access. Only the two legal
 * texts are read once, from string resources, at construction.
 */
package unnamed

import android.content.Context

class AppUrls(
    private val appData: TokenUseCoordinator,
    private val languageList: LanguageList,
    context: Context
) : UrlsProvider {

    private val host: String
        get() {
            val host = appData.stateA.value?.domain
            // A null state or a null domain both give SITE_HOST.
            return if (host == null) SITE_HOST else host
        }

    private val localeCode: String
        get() {
            val code = languageList.currentLanguage().code.lowercase()
            // The lowercased code is used, except that "zh" becomes "cn".
            return if (code == "zh") "cn" else code
        }

    override val baseUrl: String
        get() = "https://$host"

    override val withdrawalUrl: String
        get() {
            val url = appData.stateA.value?.withdrawUrl
                ?: "$baseUrl$URL_WITHDRAWAL"
            return baseUrl + '/' + localeCode + url.removePrefix(baseUrl)
        }

    override val verificationUrl: String
        get(){
            var url = "$baseUrl$URL_VERIFICATION"
            url = url.removePrefix(baseUrl)
            return baseUrl + '/' + localeCode + url
        }

    /** The verification page's own result pages (the first commit names no others). */
    override val successUrl: String
        get() = "$verificationUrl/success"

    override val failureUrl: String
        get() = "$verificationUrl/failure"

    override val knowledgeBaseUrl: String
        get() = "https://kb.example/knowledge-base/"

    override suspend fun loginUrl(): String = "https://login$countryDomain/${localeCode}/login"

    override val countingUrl: String
        get() = appData.stateA.value?.depositUrlLite
            ?: appData.stateA.value?.depositUrl
            ?: "$baseUrl$URL_COUNTING"

    override val countingName: String
        get() = "counting"

    override val termsUrl: String
        get() = "$baseUrl$URL_TERMS"

    override val emptyText: String
        get() = ""

    override val termsAndPrivacyUrl: String
        get() = "$baseUrl$URL_TERMS_PRIVACY"

    override val fallbackScriptUrl: String
        get() = SCRIPT_DEFAULT_URL

    override val placeholder: String
        get() = ""

    override val privacyPolicy: String
        get() = privacyPolicyText

    /**
     * These are resolved once from the context, and termsAndConditions and privacyPolicy return
     * these cached strings.
     */
    private val termsAndConditionsText: String = context.getString(AppStringRes.terms_and_conditions_our_side)

    private val privacyPolicyText: String = context.getString(AppStringRes.privacy_policy_our_side)

    override val termsAndConditions: String
        get() = termsAndConditionsText

    override val defaultScriptUrl: String
        get() = SCRIPT_DEFAULT_URL

    override val siteHost: String
        get() = host

    /**
     * Since host already falls back to the state domain, this is "." plus host. Every "km."
     * substring is removed, so ".km.host.com" becomes ".host.com".
     */
    override val countryDomain: String
        get() = ("." + (appData.stateA.value?.domain ?: host))
            .replace("km.", "")

    val iqOptionScriptUrl: String
        get() = SCRIPT_DEFAULT_URL

    override val legacyScriptUrl: String
        get() = SCRIPT_DEFAULT_URL

    override val recommendedDepositScriptUrl: String
        get() = SCRIPT_RECOMMENDED_DEPOSIT_URL

    override val plainScriptUrl: String
        get() = SCRIPT_DEFAULT_URL

    override val scriptUrl: String
        get() = SCRIPT_DEFAULT_URL

    private companion object {
        const val SITE_HOST = "iqoption.com"
        const val URL_COUNTING = "/counting"
        const val URL_TERMS = "/terms-and-conditions/terms-conditions"
        const val URL_TERMS_PRIVACY = "/terms-and-conditions/privacy-policy"
        const val URL_VERIFICATION = "/verification"
        const val URL_WITHDRAWAL = "/withdrawal"
        const val SCRIPT_DEFAULT_URL = "https://api.scripts.example/v2/scripts/iqoption.js"
        const val SCRIPT_RECOMMENDED_DEPOSIT_URL = "https://api.scripts.example/v2/scripts/iqoption-recommended-deposit.js"
    }

    override val traderoomPath: String
        get() = "/traderoom"

    override val traderoomUrl: String
        get() = "$baseUrl$traderoomPath"


}
