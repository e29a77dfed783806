/*
 * Holds one immutable snapshot of app-wide settings: visibility flags, domains and URLs, version
 * strings, server and currency lists, and amount maps keyed by strategy or by string. It has no
 * logic of its own apart from one accessor that hands out the platform package name.
 */
package com.api.core.backend.repositories.app_data.models

import com.api.core.backend.repositories.currency.models.CommonCurrency

/**
 * Every property is a val, so a changed config needs copy(). Equality compares every field,
 * including the lists and maps. The nullable String fields may be absent, and callers must handle
 * null.
 */
data class CommonConfig(
    val isShow: Boolean,
    val chatIsShow: Boolean,
    val isShownStub: Boolean,
    val isVpn: Boolean,
    val affiliateId: String,
    val country: String,
    val domain: String,
    val cookiesDomain: String?,
    val platformConfigDomain: String?,
    val mobileDomain: String?,
    val loginUrl: String,
    val maxEarnDemo: Int,
    val initBet: Int,
    val lastAppVersion: String,
    val minAppVersion: String,
    val lastStubVersion: String,
    val platformPackageName: String?,
    val platformAppLink: String?,
    val serversList: List<CommonServer>,
    val currencies: List<CommonCurrency>,
    val showNotOurUserFragment: Boolean,
    val depositUrl: String?,
    val depositUrlLite: String?,
    val withdrawUrl: String?,
    val strategiesAmounts: Map<StrategyInfoKey, Int>,
    val doubleStrategiesAmounts: Map<StrategyInfoKey, Int>,
    val recommendedDeposit: Map<String, Int>,
    val accountTransitionEvent: CommonAvailableAccountEvent,
    val jivoKey: String,
    val captchaSiteKey: String?,
    val events: List<EventConfig>,
    val isCryptoEnabledGoogle: Boolean,
    val isCryptoEnabledHuawei: Boolean,
    val affiliateIdGetProfit: String,
    val filterAssetId: List<Int>,
    val supportEmail: String?,
    val showRateDialog: Boolean
) {
    /** The trading platform's package, under the name the platform-installed check reads it by (AppInstallChecker). */
    fun targetPackageName(): String? = platformPackageName
}
