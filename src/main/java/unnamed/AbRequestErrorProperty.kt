package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Error entry parsed from the JSON keys "name" and "message".
 */
data class AbRequestErrorProperty(
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("message")
    val message: String
) : ErrorBase()
