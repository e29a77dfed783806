/*
 * Names each A/B experiment this app runs, keyed by the experiment name it reports as an
 * Experiment. Every entry is included in chat info unless it passes false.
 */
package unnamed

enum class AbTestExperiment(
    override val experimentName: String,
    override val includedInChatInfo: Boolean = true
) : Experiment {
    /**
     * This is the metrics-system check, and it is the only entry kept out of chat info.
     */
    AA_TEST("AA-test-for-checking-Metrics-System", includedInChatInfo = false),

    LOSS_LIMIT_V2("AB-losslimit-disable"),

    KNOWLEDGE_BASE("AB-Test-Support-Tab-as-Knowledge-Base"),

    RE_REGISTRATION_FLOW("AB-Test-ReRegestration-Onboarding-(OB)"),

    DEFAULT_STRATEGY_TEST("ABC-test-Default-Strategy-(Optimal-Conservative-Fixed)"),

    DEFAULT_STRATEGY_TEST_BINOMO("ABC-test-Default-Strategy-(Optimal-Conservative-Fixed)-(BB)"),

    HOW_ROBOT_WORK("AB-Test-How-Robot-Works-(Onboarding)"),

    CURRENT_INVESTMENT("AB-Test-Current-investment-(IQ)")
}

/** The A/B experiments under the name the robot screens use. */
typealias RobotExperiment = AbTestExperiment
