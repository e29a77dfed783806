package unnamed

import com.google.gson.annotations.SerializedName

/** Serializable data record for push property. */
data class PushesDeniedProperty(
    @field:SerializedName("from") private val from: String,
    @field:SerializedName("type") private val type: String
) : BaseProperty()
