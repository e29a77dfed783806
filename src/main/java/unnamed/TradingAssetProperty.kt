package unnamed

/**
 * Serialized under the JSON key "type" as a plain string.
 */
data class TradingAssetProperty(
    @field:JsonKey("type") val type: String
) : BaseProperty()
