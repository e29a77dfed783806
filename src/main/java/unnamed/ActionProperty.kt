package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the "action" key through the SerializedName annotation.
 */
data class ActionProperty(
    @SerializedName("action")
    private val action: String,
) : BaseProperty()
