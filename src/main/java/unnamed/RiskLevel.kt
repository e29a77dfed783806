/*
 * Lists the risk levels. Each one pairs a title text resource and a text color with an optional
 * icon resource.
 */
package unnamed

enum class RiskLevel(
    val titleTextRes: Int,
    val titleTextColor: Int,
    val iconImageRes: Int? = null
) {

    LOW(
        titleTextRes = StringResources.risk_low_text,
        titleTextColor = RiskColors.lowRisk,
        iconImageRes = IconResources.ic_low_risk
    ),

    MEDIUM(
        titleTextRes = StringResources.medium_risk_text,
        titleTextColor = RiskColors.mediumRisk,
        iconImageRes = IconResources.ic_medium_risk
    ),

    HIGH(
        titleTextRes = StringResources.high_risk_text,
        titleTextColor = RiskColors.highRisk,
        iconImageRes = IconResources.ic_high_risk
    ),

    /**
     * NONE passes no icon, so its iconImageRes keeps the null default, and its title reuses a
     * non-risk string.
     */
    NONE(
        titleTextRes = StringResources.fixed_initial_amount_title,
        titleTextColor = Colors.textGrey
    )
}
