/*
 * Gson fills type from the JSON "type" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StrategyProperty(
    @field:SerializedName("type") val type: String
) : BaseProperty() {
}
