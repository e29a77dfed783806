package unnamed

/**
 * Holds only the serialized "type" key.
 */
data class IndicatorProperty(
    @field:SerializedKey("type") val type: String,
) : ErrorBase()
