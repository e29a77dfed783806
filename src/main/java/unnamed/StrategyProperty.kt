package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Holds only the "type" key, read into a string.
 */
data class StrategyProperty(
    @field:JsonKey("type") val type: String
) : BaseProperty() {
}
