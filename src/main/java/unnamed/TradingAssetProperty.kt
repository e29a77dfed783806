package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Serialized under the JSON key "type" as a plain string.
 */
data class TradingAssetProperty(
    @field:JsonKey("type") val type: String
) : BaseProperty()
