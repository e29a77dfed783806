package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only code lacks a default, so it must be given when constructing; every field may still be null.
 */
data class ErrorProperty(
    @JsonField("code")val code : String?,
    @JsonField("message")val message : String? = null,
    @JsonField("platformCode")val platformCode : String? = null,
    @JsonField("background")val background : Boolean? = null,
    @JsonField("description") val description : String? = null,
):BaseProperty()
