package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the type name is mapped, under the JSON key "type".
 */
data class WebViewProperty(
    @field:JsonName("type")
    private val type: String
): BaseProperty()
