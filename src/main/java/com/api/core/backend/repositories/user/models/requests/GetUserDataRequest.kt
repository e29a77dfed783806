/*
 * Gson request body of four nullable fields, where only userID is renamed, to user_id in the JSON.
 */
package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

data class GetUserDataRequest(
    @SerializedName("user_id")
    private var userID: Long?,
    private var email: String?,
    private var currency: String?,
    private var country: String?
)
{
    companion object
}
