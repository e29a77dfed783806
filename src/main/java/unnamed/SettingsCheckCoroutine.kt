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
    profitLossData.value = 0.0
    dealQuantity = initialAmount
    amount.value = initialAmount
    startTime = System.currentTimeMillis()
    this.recoveryMode = recoveryMode
    this.strategy = strategy
    this.deviceInfo = reusedDialog

    // Only the call's side effects matter; the returned string is discarded.
    Objects.toString(tag)
    // Each start registers setResumeState as the success callback, before the calculator is stored
    // on the model.
    betCalculator.start(onCheckSuccessful = ::setResumeState)
    this.betCalculator = betCalculator
    this.betMode = betMode

    sendLogParams(ListType.ACTIVITY_LOG)

    restartConfig.value = true
    Objects.toString(tag)
    // Reads the field just assigned, so it follows the recoveryMode argument.
    if (this.recoveryMode) refreshBets() else settleBet()
    Objects.toString(tag)
    modeUpdates.send(Unit)
    Objects.toString(tag)
    strategyParams = awaitTimeout(dealQuantity)
    Objects.toString(tag)
    // Throws if awaitTimeout returned null, ending the launch before the loop.
    strategyParams!!.toString()
    // Loops while stopInProgress stays true; if it is already false, no bet loop runs.
    while (stopInProgress.value) {
        runBetLoop()
    }
}
