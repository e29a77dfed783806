/*
 * Carries registration data: login, password, lang, clientType, referId and subId are required;
 * the other five may be null.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonRegisterRequest(
	var login: String,
	var password: String,
	var lang: String,
	var clientType: String,
	var referId: String,
	var subId: String,
	var captcha: String?,
	var currency: String?,
	val trackToken: String?,
	val deviceId: String?,
	val countryId: Int?
)
