package unnamed

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Holds only the serialized "type" key.
 */
data class IndicatorProperty(
    @field:SerializedKey("type") val type: String,
) : ErrorBase()
