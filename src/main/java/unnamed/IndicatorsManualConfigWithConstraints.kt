package unnamed

/**
 * paramsWithConstraints is untyped, so consumers must cast its elements.
 */
data class IndicatorsManualConfigWithConstraints(
    val name: String,
    val key: ConfigKey,
    val paramsWithConstraints: List<*>
)
