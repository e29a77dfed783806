/*
 * Gson-mapped property that keeps the JSON "type" string in a private field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WebViewProperty(
    @field:SerializedName("type")
    private val type: String
): BaseProperty()
