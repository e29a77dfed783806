package unnamed

/** The colours of the robot strategies' risk levels (RiskLevel), as the app's resources give them. */
object RiskColors {
    @JvmField val lowRisk = R.color.lowRisk
    @JvmField val mediumRisk = R.color.mediumRisk
    @JvmField val highRisk = R.color.highRisk
}

/** The marks of the robot strategies' risk levels (RiskLevel), as the app's resources give them. */
object IconResources {
    @JvmField val ic_low_risk = R.drawable.ic_low_risk
    @JvmField val ic_medium_risk = R.drawable.ic_medium_risk
    @JvmField val ic_high_risk = R.drawable.ic_high_risk
}
