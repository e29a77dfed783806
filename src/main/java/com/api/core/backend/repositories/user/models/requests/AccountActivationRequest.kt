/*
 * Gson request body holding one nullable user id, serialized as user_id.
 */
package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

data class AccountActivationRequest(
    @SerializedName("user_id")
    private var userId: Long?
)
{
    companion object
}
