package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Serialized under the "action" key through the JsonName annotation.
 */
data class ActionProperty(
    @JsonName("action")
    private val action: String,
) : BaseProperty()
