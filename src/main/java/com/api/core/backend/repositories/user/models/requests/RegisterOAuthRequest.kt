/*
 * Request model mixing required strings with a nullable captcha, device id and integer country
 * code; only idToken and countryCode are public.
 */
package com.api.core.backend.repositories.user.models.requests

class RegisterOAuthRequest(
    val idToken: String,
    private val userId: String,
    private val email: String,
    private val subId: String,
    private val currency: String,
    private val captcha: String?,
    private val deviceId: String?,
    val countryCode: Int?
)
{
    companion object
}
