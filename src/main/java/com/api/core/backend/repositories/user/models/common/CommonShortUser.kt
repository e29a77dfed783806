/*
 * Short user record; isVerified alone is read-only, the other four fields are mutable.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonShortUser(
	var email: String,
	var nickname: String,
	var country: String,
	var isActivated: Boolean,
	val isVerified: Boolean,

)
