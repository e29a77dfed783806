/*
 * Pairs a token with a demo balance that defaults to 10000 when omitted.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonUpdateDemoBalanceRequest(
	private val token: String,
	private val balance: Int = 10000
)
