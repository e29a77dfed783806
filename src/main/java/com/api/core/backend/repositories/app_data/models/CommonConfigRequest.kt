/*
 * Groups the app, device, locale, network and identifier values of a configuration request and
 * gives them hand-written value semantics. All fourteen constructor properties are immutable and
 * non-null. equals, hashCode and toString each cover every one of them, so two requests are equal
 * only when all fourteen values match.
 */
package com.api.core.backend.repositories.app_data.models

class CommonConfigRequest(
    val packageName: String,
    val appVersion: String,
    val phoneBrand: String,
    val phoneModel: String,
    val localeCountryCode: String,
    val localeLanguageCode: String,
    val isVpnActivate: Boolean,
    val isRooted: Boolean,
    val isWifi: Boolean,
    val simOperatorName: String,
    val simCountryIso: String,
    val networkCountryIso: String,
    val androidId: String,
    val advertisingId: String,
) {
    /**
     * Compares the fields in declaration order and returns false at the first mismatch. A new
     * property must be added both here and in hashCode, or equal requests could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonConfigRequest) return false

        if (packageName != other.packageName) return false
        if (appVersion != other.appVersion) return false
        if (phoneBrand != other.phoneBrand) return false
        if (phoneModel != other.phoneModel) return false
        if (localeCountryCode != other.localeCountryCode) return false
        if (localeLanguageCode != other.localeLanguageCode) return false
        if (isVpnActivate != other.isVpnActivate) return false
        if (isRooted != other.isRooted) return false
        if (isWifi != other.isWifi) return false
        if (simOperatorName != other.simOperatorName) return false
        if (simCountryIso != other.simCountryIso) return false
        if (networkCountryIso != other.networkCountryIso) return false
        if (androidId != other.androidId) return false
        if (advertisingId != other.advertisingId) return false

        return true
    }

    /**
     * Folds each field into a base-31 polynomial, with Int overflow wrapping silently and booleans
     * adding 1 or 0. If only isWifi flips, the result shifts by 31^5 = 28629151, because five more
     * fields are folded in after it.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + phoneBrand.hashCode()
        result = 31 * result + phoneModel.hashCode()
        result = 31 * result + localeCountryCode.hashCode()
        result = 31 * result + localeLanguageCode.hashCode()
        result = 31 * result + (if (isVpnActivate) 1 else 0)
        result = 31 * result + (if (isRooted) 1 else 0)
        result = 31 * result + (if (isWifi) 1 else 0)
        result = 31 * result + simOperatorName.hashCode()
        result = 31 * result + simCountryIso.hashCode()
        result = 31 * result + networkCountryIso.hashCode()
        result = 31 * result + androidId.hashCode()
        result = 31 * result + advertisingId.hashCode()
        return result
    }

    /**
     * Lists all fourteen values in constructor order.
     */
    override fun toString(): String {
        return "CommonConfigRequest(packageName=$packageName, appVersion=$appVersion, phoneBrand=$phoneBrand, phoneModel=$phoneModel, localeCountryCode=$localeCountryCode, localeLanguageCode=$localeLanguageCode, isVpnActivate=$isVpnActivate, isRooted=$isRooted, isWifi=$isWifi, simOperatorName=$simOperatorName, simCountryIso=$simCountryIso, networkCountryIso=$networkCountryIso, androidId=$androidId, advertisingId=$advertisingId)"
    }


}
