/*
 * Gson-mapped error model carrying a single type string from JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IndicatorProperty(
    @field:SerializedName("type") val type: String,
) : ErrorBase()
