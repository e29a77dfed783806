package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class DialogsProperty(
  @field:JsonName("type") val type: String,
) : BaseProperty()
