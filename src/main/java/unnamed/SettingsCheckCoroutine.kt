/*
 * Starts a session on TradingPanelViewModel: it resets betLedger, sets dealQuantity and activeFlag
 * from initialAmount, stores the strategy, device details, checker and mode, logs the activity
 * list, then refreshes or settles bets, emits on modeUpdates, fetches currentParams via
 * awaitTimeout and calls runBetLoop while isActive holds.
 */
package unnamed

import java.util.Objects

internal suspend fun TradingPanelViewModel.launchTrading(
    initialAmount: Int,
    recoveryMode: Boolean,
    strategy: BetCalculatorListener,
    reusedDialog: DeviceDetails,
    betCalculator: CheckFlow,
    betMode: AccountMode
) {
    betLedger.value = 0.0
    dealQuantity = initialAmount
    activeFlag.value = initialAmount
    lastTimeMillis = System.currentTimeMillis()
    this.recoveryMode = recoveryMode
    this.strategy = strategy
    this.deviceInfo = reusedDialog

    Objects.toString(tag)
    betCalculator.start(onCheckSuccessful = ::setResumeState)
    this.betCalculator = betCalculator
    this.betMode = betMode

    sendLogParams(ListType.ACTIVITY_LOG)

    owner.value = true
    Objects.toString(tag)
    if (this.recoveryMode) refreshBets() else settleBet()
    Objects.toString(tag)
    modeUpdates.emit(Unit)
    Objects.toString(tag)
    currentParams = awaitTimeout(dealQuantity)
    Objects.toString(tag)
    // Throws NullPointerException if awaitTimeout returned null, so the bet loop never starts.
    currentParams!!.toString()
    // Loops while isActive stays true; if it is already false, no bet loop runs.
    while (isActive.value) {
        runBetLoop()
    }
}
