/*
 * Gives one push-notification A/B experiment per constant, each tied to an ExperimentTag, and
 * builds its final name each time the name is read. The stored template holds a positional
 * placeholder that experimentName fills with a label picked from the current provider, so one
 * constant gives a different name per provider. Stub and real variants of a provider map to the
 * same label.
 */
package unnamed

/**
 * includedInChatInfo defaults to true, but every constant here passes false explicitly.
 */
enum class AbPushExperiment(
        private val experimentNameWithPlaceholder: String,
        val tag: ExperimentTag,
        override val includedInChatInfo: Boolean = true,
) : Experiment {
    /**
     * The backslash keeps Kotlin from reading the dollar as a string template, which leaves %1$s
     * for String.format; with a QB provider, ALL_PUSHES becomes AB-push-Quotex-All.
     */
    ALL_PUSHES("AB-push-%1\$s-All", ExperimentTag.ALL_PUSHES, false),
    FIRST_PLATFORM_ENTER("AB-push-%1\$s-First-platform-enter", ExperimentTag.FIRST_PLATFORM_ENTER, false),
    NEW_REGISTRATION("AB-push-%1\$s-New-registration", ExperimentTag.NEW_REGISTRATION, false),
    RE_REGISTRATION("AB-push-%1\$s-Reregistration", ExperimentTag.RE_REGISTRATION, false),
    FTD("AB-push-%1\$s-Ftd", ExperimentTag.FTD, false),
    FIRST_START_DEMO("AB-push-%1\$s-First-start-demo", ExperimentTag.FIRST_START_DEMO, false),
    FIRST_WIN_DEMO("AB-push-%1\$s-First-win-demo", ExperimentTag.FIRST_WIN_DEMO, false),
    FIRST_LOSE_DEMO("AB-push-%1\$s-First-lose-demo", ExperimentTag.FIRST_LOSE_DEMO, false),
    FIRST_WIN_REAL("AB-push-%1\$s-First-win-real", ExperimentTag.FIRST_WIN_REAL, false),
    FIRST_LOSE_REAL("AB-push-%1\$s-First-lose-real", ExperimentTag.FIRST_LOSE_REAL, false),
    NO_RE_REGISTRATION("AB-push-%1\$s-Push-Authorized-Not-Rereg", ExperimentTag.NO_RE_REG, false),
    NO_REREG_ZERO_DAY("AB-push-%1\$s-No-rereg-on-0-day", ExperimentTag.NO_REREG_ZERO_DAY, false),
    NO_FTD_ZERO_DAY("AB-push-%1\$s-No-ftd-on-0-day", ExperimentTag.NO_FTD_ZERO_DAY, false),
    NO_FTD_FIRST_DAY("AB-push-%1\$s-No-ftd-1-day", ExperimentTag.NO_FTD_FIRST_DAY, false),
    NO_FTD_THIRD_DAY("AB-push-%1\$s-No-ftd-3-day", ExperimentTag.NO_FTD_THIRD_DAY, false),
    NO_STD_ZERO_DAY("AB-push-%1\$s-No-std-ftd-on-0-day", ExperimentTag.NO_STD_ZERO_DAY, false),
    NO_STD_FIRST_DAY("AB-push-%1\$s-No-std-ftd-1-day", ExperimentTag.NO_STD_FIRST_DAY, false),
    NO_STD_THIRD_DAY("AB-push-%1\$s-No-std-ftd-3-day", ExperimentTag.NO_STD_THIRD_DAY, false),
    NO_START_DEMO_FIRST_HOUR("AB-push-%1\$s-No-first-start-demo-reg-1-hour", ExperimentTag.NO_START_DEMO_FIRST_HOUR, false),
    NO_START_DEMO_ZERO_DAY("AB-push-%1\$s-No-first-start-demo-reg-on-0-day", ExperimentTag.NO_START_DEMO_ZERO_DAY, false),
    NO_WIN_DEMO_FIRST_HOUR("AB-push-%1\$s-No-first-win-demo-start-demo-1-hour", ExperimentTag.NO_WIN_DEMO_FIRST_HOUR, false),
    NO_WIN_DEMO_ZERO_DAY("AB-push-%1\$s-No-first-win-demo-start-demo-on-0-day", ExperimentTag.NO_WIN_DEMO_ZERO_DAY, false),
    NO_WIN_DEMO_AFTER_LOSE("AB-push-%1\$s-No-first-win-demo-lose-demo-on-0-day", ExperimentTag.NO_WIN_DEMO_AFTER_LOSE, false),
    NO_RETENTION_FIRST_DAY("AB-push-%1\$s-No-retention-on-1-day", ExperimentTag.NO_RETENTION_FIRST_DAY, false),
    NO_VERIFICATION_SCREEN_ZERO_DAY("AB-push-%1\$s-No-verification-screen-on-0-day", ExperimentTag.NO_VERIFICATION_SCREEN_ZERO_DAY, false),
    NO_VERIFICATION_SCREEN_FIRST_DAY("AB-push-%1\$s-No-verification-screen-1-day", ExperimentTag.NO_VERIFICATION_SCREEN_FIRST_DAY, false),
    NO_VERIFICATION("AB-push-%1\$s-No-verification", ExperimentTag.NO_VERIFICATION, false)
    /**
     * The semicolon ends the constant list and is required before the members below.
     */
    ;

    // The placeholder in the experiment name is filled with the robot name of the current provider
    override val experimentName get() = experimentNameWithPlaceholder.format(getRobotName())

    /**
     * With no else branch, this when must cover every ProviderKind value to compile, so a new kind
     * needs a branch here; the provider is read again on each experimentName access, so switching
     * providers changes every name.
     */
    private fun getRobotName() = when (ProviderSource.currentProvider()) {
        ProviderKind.BB, ProviderKind.BB_STUB -> "Binbot"
        ProviderKind.EB, ProviderKind.EB_STUB -> "Expert"
        ProviderKind.IQ, ProviderKind.IQ_STUB -> "IQ"
        ProviderKind.QB, ProviderKind.QB_STUB -> "Quotex"
        // OB_HUAWEI shares the Olymp label with OB and its stub.
        ProviderKind.OB, ProviderKind.OB_STUB, ProviderKind.OB_HUAWEI -> "Olymp"
        ProviderKind.PB, ProviderKind.PB_STUB -> "Pocket"
        ProviderKind.XB, ProviderKind.XB_STUB -> "Exnova"
    }
}
