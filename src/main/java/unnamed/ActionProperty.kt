package unnamed

/**
 * Serialized under the "action" key through the JsonName annotation.
 */
data class ActionProperty(
    @JsonName("action")
    private val action: String,
) : BaseProperty()
