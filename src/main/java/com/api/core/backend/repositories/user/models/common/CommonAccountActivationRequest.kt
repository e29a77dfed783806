/*
 * Request model holding only the user id for account activation.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonAccountActivationRequest(
    var userId: Long
)
