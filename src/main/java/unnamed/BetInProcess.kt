package unnamed

/**
 * Step four of the activation flow; the direction is not passed to the base step.
 */
data class BetInProcess(
    val direction: TradeDirection
) : ActivationStepDescription(
    4,
    "Wait for the end",
    AnalyticsEvent.POSTONBOARDING_WAIT_END
)

/** The post-onboarding chart screen calls this step WaitForEndStep. */
typealias WaitForEndStep = BetInProcess
