/*
 * Holds one dialog type string, which Gson reads from the JSON key "type".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DialogsProperty(
  @field:SerializedName("type") val type: String,
) : BaseProperty()
