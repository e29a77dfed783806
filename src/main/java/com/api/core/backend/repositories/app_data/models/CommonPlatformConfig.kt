/*
 * Holds mutable platform settings: an authorized flag that defaults to false, plus seven lateinit
 * values assigned after construction. equals, hashCode and toString read every lateinit field, so
 * each one must be set first, or UninitializedPropertyAccessException is thrown. For equals, this
 * holds on both objects. equals avoids those reads only when it gets the same instance or an
 * argument that isn't a CommonPlatformConfig.
 */
package com.api.core.backend.repositories.app_data.models

import com.api.core.backend.repositories.currency.models.CommonCurrencies
import com.api.core.backend.repositories.currency.models.CommonCurrenciesMinMaxAmounts

class CommonPlatformConfig {
    /**
     * This is the only field with a default. It is compared first and seeds the hash with 1 or 0.
     */
    var authorized = false
    lateinit var deviceId: String
    lateinit var deviceType: String
    lateinit var commonCurrencies: CommonCurrencies
    lateinit var apiUrl: String
    lateinit var wsUrl: String
    lateinit var geoCode: String
    lateinit var minMaxValues: CommonCurrenciesMinMaxAmounts

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonPlatformConfig) return false

        if (authorized != other.authorized) return false
        if (deviceId != other.deviceId) return false
        if (deviceType != other.deviceType) return false
        if (commonCurrencies != other.commonCurrencies) return false
        if (apiUrl != other.apiUrl) return false
        if (wsUrl != other.wsUrl) return false
        if (geoCode != other.geoCode) return false
        if (minMaxValues != other.minMaxValues) return false

        return true
    }

    /**
     * Every field is a var and feeds the hash. Reassigning one after the object is stored in a
     * hash-based collection leaves it filed under a stale hash.
     */
    override fun hashCode(): Int {
        var result = if (authorized) 1 else 0
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + commonCurrencies.hashCode()
        result = 31 * result + apiUrl.hashCode()
        result = 31 * result + wsUrl.hashCode()
        result = 31 * result + geoCode.hashCode()
        result = 31 * result + minMaxValues.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommonPlatformConfig(authorized=$authorized, deviceId=$deviceId, deviceType=$deviceType, commonCurrencies=$commonCurrencies, apiUrl=$apiUrl, wsUrl=$wsUrl, geoCode=$geoCode, minMaxValues=$minMaxValues)"
    }

}
