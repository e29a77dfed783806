package unnamed

import kotlin.coroutines.Continuation

/**
 * RobotAccountModeHolder's combiner: from whether a robot run is on and the selected account mode,
 * the account the robot's screens show: while a run is on, the account it was started on
 * (RobotTrading.demoStateFlow, set at its start), else the selected one.
 */
class AccountModeCombiner(
    private val holder: RobotAccountModeHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Boolean, AccountMode) -> AccountMode {

    override suspend fun invoke(running: Boolean, selected: AccountMode): AccountMode =
        if (running) holder.robotTrading.demoStateFlow.value else selected
}
