package unnamed

/** Serializable data record for push property. */
data class PushesDeniedProperty(
    @field:SerializedField("from") private val from: String,
    @field:SerializedField("type") private val type: String
) : BaseProperty()
