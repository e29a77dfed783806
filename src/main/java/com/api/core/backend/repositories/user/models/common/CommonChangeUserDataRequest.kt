/*
 * Request model carrying a user id together with a nickname and an email.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonChangeUserDataRequest(
    var userId: Long,
    var nickname: String,
    var email: String
)
