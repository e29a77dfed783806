/*
 * Holds one private lateinit trackToken string, left unset on construction.
 */
package com.api.core.backend.repositories.user.models.common

class CommonTrackToken {
	private lateinit var trackToken: String
}
