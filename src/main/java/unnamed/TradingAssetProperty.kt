/*
 * Gson-mapped property holding the asset type from the "type" JSON field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TradingAssetProperty(
    @field:SerializedName("type") val type: String
) : BaseProperty()
