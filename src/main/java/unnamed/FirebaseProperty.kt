package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class FirebaseProperty(
    @JsonName("name")
    val name: String?,
    @JsonName("value")
    val value: String
)
