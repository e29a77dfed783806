/*
 * Pairs an email with a password, both private and non-null.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonSessionTokenRequest(
	private var email: String,
	private var password: String
)
