package unnamed

import com.google.gson.annotations.SerializedName as SerializedField

/** Serializable data record for push property. */
data class PushesDeniedProperty(
    @field:SerializedField("from") private val from: String,
    @field:SerializedField("type") private val type: String
) : BaseProperty()
