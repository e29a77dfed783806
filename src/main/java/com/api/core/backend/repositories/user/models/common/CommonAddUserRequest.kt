/*
 * Request model for adding a user; isMobile is 1 unless a caller passes another value.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonAddUserRequest(
    var userId: Long,
    var country: String,
    var currency: String,
    var email: String,
    var isMobile: Int = 1
)
