/*
 * Wraps one mutable, non-null token string in a data class.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonToken(
	var token: String,
) {

}
