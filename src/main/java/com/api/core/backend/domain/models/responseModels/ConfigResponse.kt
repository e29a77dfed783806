/*
 * Turns a deserialized config payload into the app's CommonConfig. Nothing in this class assigns
 * result, so it holds data only after deserialization fills Result's nullable properties from
 * their JSON keys. toCommonConfig then reads result, replaces each absent value with a default and
 * flattens the nested strategy maps through normalizeStrategies. equals, hashCode and toString all
 * look only at result, and Result in turn compares, hashes and prints every property it declares.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.app_data.models.CommonAvailableAccountEvent
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonServer
import com.api.core.backend.repositories.app_data.models.EventConfig
import com.api.core.backend.repositories.app_data.models.StrategyInfoKey
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * The type argument ties this response to Result as its payload model; the config data itself is
 * read through the private result field, not through anything inherited.
 */
class ConfigResponse : HttpResponse<ConfigResponse.Result>() {

    /**
     * Stays null when the payload has no result object; toCommonConfig then returns null and
     * hashCode returns 0.
     */
    private var result: Result? = null

    /**
     * Returns null when result is null, so callers must handle a missing config. Otherwise every
     * CommonConfig field is filled. Absent booleans mostly become false, but isShowStub and
     * showNotOurUserFragment become true, so a payload without those keys shows the stub and the
     * not-our-user screen. Absent ints fall back to DEFAULT_INIT_BET, so maxEarnDemo and initBet
     * both become 20. Several strings get orEmpty, while platformConfigDomain, mobileDomain, the
     * deposit and withdraw URLs, captchaSiteKey and supportEmail pass through still nullable.
     */
    fun toCommonConfig(): CommonConfig? {
        // run makes Result the receiver, so each bare name in the constructor arguments below
        // refers to the Result property of that name. defaultDomain, read from the default_domain
        // key, is what feeds cookiesDomain.
        return result?.run {
            // The strategy defaults apply only when the key is absent or null. A present but empty
            // strategies object gives an empty map, not DEFAULT_STRATEGIES_MAP. Events become one
            // EventConfig per map entry, in the map's iteration order; for example, {"a": true}
            // gives EventConfig("a", true).
            CommonConfig(
                isShow = isShow ?: false,
                chatIsShow = chatIsShow ?: false,
                isShownStub = isShowStub ?: true,
                isVpn = isVpn ?: false,
                affiliateId = affiliateId.toString(),
                country = country.orEmpty(),
                domain = domain.orEmpty(),
                cookiesDomain = defaultDomain,
                platformConfigDomain = platformConfigDomain,
                mobileDomain = mobileDomain,
                loginUrl = loginUrl.orEmpty(),
                maxEarnDemo = maxEarnDemo ?: DEFAULT_INIT_BET,
                initBet = initBet ?: DEFAULT_INIT_BET,
                lastAppVersion = lastAppVersion.orEmpty(),
                minAppVersion = minAppVersion.orEmpty(),
                lastStubVersion = lastStubVersion.orEmpty(),
                platformPackageName = platformPackageName,
                platformAppLink = platformAppLink,
                serversList = serversList?.map { CommonServer(address = it.address.orEmpty()) }.orEmpty(),
                currencies = currencies?.map { it.toCommonCurrency() }.orEmpty(),
                showNotOurUserFragment = showNotOurUserFragment ?: true,
                depositUrl = depositUrl,
                depositUrlLite = depositUrlLite,
                withdrawUrl = withdrawUrl,
                strategiesAmounts = strategies?.normalizeStrategies() ?: DEFAULT_STRATEGIES_MAP,
                doubleStrategiesAmounts = doubleStrategies?.normalizeStrategies() ?: DEFAULT_STRATEGIES_MAP,
                recommendedDeposit = recommendedDeposit ?: emptyMap(),
                accountTransitionEvent = availableEvents?.toCommonAvailableAccountEvent() ?: CommonAvailableAccountEvent(false),
                jivoKey = jivoKey.orEmpty(),
                captchaSiteKey = captchaSiteKey,
                events = events?.run { map { EventConfig(it.key, it.value) } }.orEmpty(),
                isCryptoEnabledGoogle = cryptoEnable ?: false,
                isCryptoEnabledHuawei = cryptoEnableHuawei ?: false,
                affiliateIdGetProfit = affiliateIdGetProfit.toString(),
                filterAssetId = filterAssetId.orEmpty(),
                supportEmail = supportEmail,
                showRateDialog = showRateDialog ?: false
            )
        }
    }

    /**
     * Only result is compared. Two responses whose result is null are equal, and any state carried
     * by HttpResponse plays no part, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigResponse) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same single field as equals, so equal responses always hash alike.
        return result?.hashCode() ?: 0
    }

    /**
     * Prints the whole Result, including URLs and keys, so this string is as sensitive as the
     * payload.
     */
    override fun toString(): String {
        return "ConfigResponse(result=$result)"
    }

    /**
     * Wire model for the config payload. Setters are private, so values come only from
     * deserialization through the SerializedName keys. The alias, not the property name, decides which
     * JSON key is read: renaming a property is safe, but changing an alias changes the wire
     * contract. Every property is nullable so that an absent key can be told apart from a false,
     * zero or empty value; toCommonConfig relies on that to apply defaults.
     */
    class Result {
        @SerializedName("is_show")
        var isShow: Boolean? = null
            private set

        @SerializedName("chat_is_show")
        var chatIsShow: Boolean? = null
            private set

        @SerializedName("is_show_stub")
        var isShowStub: Boolean? = null
            private set

        @SerializedName("last_stub_version")
        var lastStubVersion: String? = null
            private set

        @SerializedName("is_vpn")
        var isVpn: Boolean? = null
            private set

        /**
         * The a_id key is read as a string, while a_id_getprofit below is read as a Long;
         * toCommonConfig turns both into strings.
         */
        @SerializedName("a_id")
        var affiliateId: String? = null
            private set

        @SerializedName("country")
        var country: String? = null
            private set

        @SerializedName("domain")
        var domain: String? = null
            private set

        /**
         * Read from default_domain, but handed to CommonConfig as cookiesDomain.
         */
        @SerializedName("default_domain")
        var defaultDomain: String? = null
            private set

        @SerializedName("platform_config_domain")
        var platformConfigDomain: String? = null
            private set

        /**
         * The JSON key is mobile_request_domain, not mobile_domain.
         */
        @SerializedName("mobile_request_domain")
        var mobileDomain: String? = null
            private set

        @SerializedName("max_earn_demo")
        var maxEarnDemo: Int? = null
            private set

        @SerializedName("init_bet")
        var initBet: Int? = null
            private set

        @SerializedName("last_app_version")
        var lastAppVersion: String? = null
            private set

        @SerializedName("minimal_app_version")
        var minAppVersion: String? = null
            private set

        @SerializedName("platform_package_name")
        var platformPackageName: String? = null
            private set

        @SerializedName("platform_app_link")
        var platformAppLink: String? = null
            private set

        @SerializedName("servers_list")
        var serversList: List<ServerResponse>? = null
            private set

        @SerializedName("currencies")
        var currencies: List<Currency>? = null
            private set

        /**
         * Read from the re_reg key. When the key is missing it defaults to true in toCommonConfig.
         */
        @SerializedName("re_reg")
        var showNotOurUserFragment: Boolean? = null
            private set

        @SerializedName("deposit_url")
        var depositUrl: String? = null
            private set

        @SerializedName("deposit_url_lite")
        var depositUrlLite: String? = null
            private set

        @SerializedName("withdraw_url")
        var withdrawUrl: String? = null
            private set

        /**
         * Read from landing_link and exposed as loginUrl, falling back to an empty string.
         */
        @SerializedName("landing_link")
        var loginUrl: String? = null
            private set

        /**
         * Shaped as strategy name to currency to amount, e.g. {"moderate": {"usd": 100}}. The
         * names are case-normalized only when converted, so this map keeps the payload's casing.
         */
        @SerializedName("strategies")
        var strategies: Map<String, Map<String, Int>>? = null
            private set

        /**
         * Same shape as strategies, and normalized and defaulted the same way.
         */
        @SerializedName("double_strategies")
        var doubleStrategies: Map<String, Map<String, Int>>? = null
            private set

        @SerializedName("recommended_deposit")
        var recommendedDeposit: Map<String, Int>? = null
            private set

        @SerializedName("available_events")
        var availableEvents: AvailableAccountEvent? = null
            private set

        /**
         * The key is camel-case jivoId, unlike the snake-case keys around it, so it must match the
         * payload exactly.
         */
        @SerializedName("jivoId")
        var jivoKey: String? = null
            private set

        @SerializedName("events")
        var events: Map<String, Boolean>? = null
            private set

        @SerializedName("captcha_site_key")
        var captchaSiteKey: String? = null
            private set

        @SerializedName("crypto_enable")
        var cryptoEnable: Boolean? = null
            private set

        @SerializedName("crypto_enable_huawei")
        var cryptoEnableHuawei: Boolean? = null
            private set

        @SerializedName("a_id_getprofit")
        var affiliateIdGetProfit: Long? = null
            private set

        /**
         * A list of ints on the wire; toCommonConfig passes it through, or an empty list when
         * absent.
         */
        @SerializedName("filter_asset_id")
        var filterAssetId: List<Int>? = null
            private set

        @SerializedName("support_email")
        var supportEmail: String? = null
            private set

        @SerializedName("show_rate")
        var showRateDialog: Boolean? = null
            private set

        /**
         * Compares all 37 properties one by one, in declaration order. Lists and maps compare
         * element by element, and nested types rely on their own equals. A new property must be
         * added here, in hashCode and in toString, or equal payloads may be treated as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (isShow != other.isShow) return false
            if (chatIsShow != other.chatIsShow) return false
            if (isShowStub != other.isShowStub) return false
            if (lastStubVersion != other.lastStubVersion) return false
            if (isVpn != other.isVpn) return false
            if (affiliateId != other.affiliateId) return false
            if (country != other.country) return false
            if (domain != other.domain) return false
            if (defaultDomain != other.defaultDomain) return false
            if (platformConfigDomain != other.platformConfigDomain) return false
            if (mobileDomain != other.mobileDomain) return false
            if (maxEarnDemo != other.maxEarnDemo) return false
            if (initBet != other.initBet) return false
            if (lastAppVersion != other.lastAppVersion) return false
            if (minAppVersion != other.minAppVersion) return false
            if (platformPackageName != other.platformPackageName) return false
            if (platformAppLink != other.platformAppLink) return false
            if (serversList != other.serversList) return false
            if (currencies != other.currencies) return false
            if (showNotOurUserFragment != other.showNotOurUserFragment) return false
            if (depositUrl != other.depositUrl) return false
            if (depositUrlLite != other.depositUrlLite) return false
            if (withdrawUrl != other.withdrawUrl) return false
            if (loginUrl != other.loginUrl) return false
            if (strategies != other.strategies) return false
            if (doubleStrategies != other.doubleStrategies) return false
            if (recommendedDeposit != other.recommendedDeposit) return false
            if (availableEvents != other.availableEvents) return false
            if (jivoKey != other.jivoKey) return false
            if (events != other.events) return false
            if (captchaSiteKey != other.captchaSiteKey) return false
            if (cryptoEnable != other.cryptoEnable) return false
            if (cryptoEnableHuawei != other.cryptoEnableHuawei) return false
            if (affiliateIdGetProfit != other.affiliateIdGetProfit) return false
            if (filterAssetId != other.filterAssetId) return false
            if (supportEmail != other.supportEmail) return false
            if (showRateDialog != other.showRateDialog) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value gives 0 for null, so missing keys hash safely.
            // Each step multiplies by 31 and lets Int overflow wrap. The fields are folded in the
            // same order as equals checks them.
            var result = isShow.hashCode()
            result = 31 * result + chatIsShow.hashCode()
            result = 31 * result + isShowStub.hashCode()
            result = 31 * result + lastStubVersion.hashCode()
            result = 31 * result + isVpn.hashCode()
            result = 31 * result + affiliateId.hashCode()
            result = 31 * result + country.hashCode()
            result = 31 * result + domain.hashCode()
            result = 31 * result + defaultDomain.hashCode()
            result = 31 * result + platformConfigDomain.hashCode()
            result = 31 * result + mobileDomain.hashCode()
            result = 31 * result + maxEarnDemo.hashCode()
            result = 31 * result + initBet.hashCode()
            result = 31 * result + lastAppVersion.hashCode()
            result = 31 * result + minAppVersion.hashCode()
            result = 31 * result + platformPackageName.hashCode()
            result = 31 * result + platformAppLink.hashCode()
            result = 31 * result + serversList.hashCode()
            result = 31 * result + currencies.hashCode()
            result = 31 * result + showNotOurUserFragment.hashCode()
            result = 31 * result + depositUrl.hashCode()
            result = 31 * result + depositUrlLite.hashCode()
            result = 31 * result + withdrawUrl.hashCode()
            result = 31 * result + loginUrl.hashCode()
            result = 31 * result + strategies.hashCode()
            result = 31 * result + doubleStrategies.hashCode()
            result = 31 * result + recommendedDeposit.hashCode()
            result = 31 * result + availableEvents.hashCode()
            result = 31 * result + jivoKey.hashCode()
            result = 31 * result + events.hashCode()
            result = 31 * result + captchaSiteKey.hashCode()
            result = 31 * result + cryptoEnable.hashCode()
            result = 31 * result + cryptoEnableHuawei.hashCode()
            result = 31 * result + affiliateIdGetProfit.hashCode()
            result = 31 * result + filterAssetId.hashCode()
            result = 31 * result + supportEmail.hashCode()
            result = 31 * result + showRateDialog.hashCode()
            return result
        }

        override fun toString(): String {
           // Lists every property, so its output grows with each field added and must be kept in
           // step with equals.
           return "Result(" +
                    "isShow=$isShow, " +
                    "chatIsShow=$chatIsShow, " +
                    "isShowStub=$isShowStub, " +
                    "lastStubVersion=$lastStubVersion, " +
                    "isVpn=$isVpn, " +
                    "affiliateId=$affiliateId, " +
                    "country=$country, " +
                    "domain=$domain, " +
                    "defaultDomain=$defaultDomain, " +
                    "platformConfigDomain=$platformConfigDomain, " +
                    "mobileDomain=$mobileDomain, " +
                    "maxEarnDemo=$maxEarnDemo, " +
                    "initBet=$initBet, " +
                    "lastAppVersion=$lastAppVersion, " +
                    "minAppVersion=$minAppVersion, " +
                    "platformPackageName=$platformPackageName, " +
                    "platformAppLink=$platformAppLink, " +
                    "serversList=$serversList, " +
                    "currencies=$currencies, " +
                    "showNotOurUserFragment=$showNotOurUserFragment, " +
                    "depositUrl=$depositUrl, " +
                    "depositUrlLite=$depositUrlLite, " +
                    "withdrawUrl=$withdrawUrl, " +
                    "loginUrl=$loginUrl, " +
                    "strategies=$strategies, " +
                    "doubleStrategies=$doubleStrategies, " +
                    "recommendedDeposit=$recommendedDeposit, " +
                    "availableEvents=$availableEvents, " +
                    "jivoKey=$jivoKey, " +
                    "events=$events, " +
                    "captchaSiteKey=$captchaSiteKey, " +
                    "cryptoEnable=$cryptoEnable, " +
                    "cryptoEnableHuawei=$cryptoEnableHuawei, " +
                    "affiliateIdGetProfit=$affiliateIdGetProfit, " +
                    "filterAssetId=$filterAssetId, " +
                    "supportEmail=$supportEmail, " +
                    "showRateDialog=$showRateDialog" +
                    ")"
        }
    }

    /**
     * Holds the fallbacks used by toCommonConfig and the strategy conversion, which is public but
     * callable only with the companion in scope.
     */
    companion object {
        /**
         * Shared default for both maxEarnDemo and initBet when either is absent.
         */
        private const val DEFAULT_INIT_BET = 20
        /**
         * Five tiers, all priced in usd, with names upper-case and currencies lower-case, which is
         * the same form normalizeStrategies produces. Lookups therefore behave alike whether the
         * defaults or server data are in use.
         */
        private val DEFAULT_STRATEGIES_MAP = mapOf(
            StrategyInfoKey("CONSERVATIVE", "usd") to 10,
            StrategyInfoKey("CAUTIOUS",     "usd") to 50,
            StrategyInfoKey("MODERATE",     "usd") to 100,
            StrategyInfoKey("ASSERTIVE",    "usd") to 500,
            StrategyInfoKey("AGGRESSIVE",   "usd") to 1000,
        )

        /**
         * Flattens the two-level map into one entry per strategy and currency pair. Strategy names
         * are upper-cased and currency names lower-cased with Locale.ROOT, so the device language
         * cannot change the keys. For example, {"Moderate": {"USD": 100, "eur": 90}} gives
         * MODERATE/usd=100 and MODERATE/eur=90. If two source entries fold to the same key, such
         * as "moderate" and "MODERATE" both with usd, the one iterated later overwrites the
         * earlier amount.
         */
        fun Map<String, Map<String, Int>>.normalizeStrategies(): LinkedHashMap<StrategyInfoKey, Int> {
            // A linked map keeps entries in the order the source maps are iterated, so the result
            // follows the payload's order as far as the deserialized maps preserve it.
            val result = linkedMapOf<StrategyInfoKey, Int>()

            // Walks strategies in the outer loop and currencies in the inner one. An empty outer
            // or inner map contributes nothing, so an empty input yields an empty map rather than
            // the defaults.
            this.forEach { (strategyName, currencyMap) ->
                currencyMap.forEach { (currencyName, amount) ->
                    result[StrategyInfoKey(strategyName.uppercase(Locale.ROOT), currencyName.lowercase(Locale.ROOT))] = amount
                }
            }

            // Returns a new map on each call; the receiver maps are only read.
            return result
        }
    }
}
