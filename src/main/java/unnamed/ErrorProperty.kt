/*
 * Gson-mapped error payload, each field bound to the JSON key in its annotation; only code has no
 * default value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ErrorProperty(
    @SerializedName("code")val code : String?,
    @SerializedName("message")val message : String? = null,
    @SerializedName("platformCode")val platformCode : String? = null,
    @SerializedName("background")val background : Boolean? = null,
    @SerializedName("description") val description : String? = null,
):BaseProperty()
