package unnamed

/**
 * An indicator's manual configuration: its name, its type and its blocks of fields.
 */
data class IndicatorsManualConfigWithConstraints(
    val name: String,
    val key: IndicatorType,
    val paramsWithConstraints: List<IndicatorGroup>
)
