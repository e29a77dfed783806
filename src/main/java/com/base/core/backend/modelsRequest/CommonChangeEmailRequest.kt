/*
 * Request data carrying an action, a user id and an email address.
 */
package com.base.core.backend.modelsRequest

internal data class CommonChangeEmailRequest(
    private val action: String,
    private val userId: Long,
    private val email: String
)
