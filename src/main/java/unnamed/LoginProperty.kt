/*
 * Login details that Gson reads and writes as JSON, each field under the key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginProperty(
    @field:SerializedName("account") val account: String,
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("method") val method: String
) : ErrorBase()
