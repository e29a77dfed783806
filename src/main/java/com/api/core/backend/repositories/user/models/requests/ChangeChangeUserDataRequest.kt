/*
 * Gson request body carrying a nullable user id alongside an optional nickname and email.
 */
package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

data class ChangeChangeUserDataRequest(
    @SerializedName("user_id")
    private var userId: Long?,
    private var nickname: String?,
    private var email: String?
)
{
    companion object
}
