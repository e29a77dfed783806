package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * JSON names match the property names, so renaming a property keeps its serialized key.
 */
data class LoginProperty(
    @field:JsonName("account") val account: String,
    @field:JsonName("currency") val currency: String,
    @field:JsonName("method") val method: String
) : ErrorBase()
