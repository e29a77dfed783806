/*
 * Carries registration fields in a data class whose generated equals, copy and componentN
 * functions cover all eight constructor fields, while hashCode and toString are written by hand.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonRegisterOAuthRequest(
        val countryCode:Int?,
        val idToken: String,
        val userId:String,
        val email:String,
        val subId: String,
        val currency: String,
        val captcha:String?,
        val deviceId: String?) {

    // Hashing and printing use idToken first and countryCode after captcha, not the constructor order.
    override fun hashCode(): Int {
        // Uses the same eight fields as the generated equals, so equal requests still hash alike;
        // each of the three nullable fields adds 0 when null.
        var result = idToken.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + subId.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (captcha?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonRegisterOAuthRequest(idToken=$idToken, userId=$userId, email=$email, subId=$subId, currency=$currency, captcha=$captcha, countryCode=$countryCode, deviceId=$deviceId)"
    }
}
