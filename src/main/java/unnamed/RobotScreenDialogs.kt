package unnamed

/*
 * The robot screen's dialogs (TradingRobotFragment hands them to its DialogsHolder): the robot's
 * dialog events go to the alert dialogs, each as the first commit's robot dialog collector
 * (CollectLambda2's case 2) builds its model where its model fits; a run starting closes the
 * trading-assets sheet (a run's asset is not chosen there).
 */

/** The app's review prompt on the robot screen (its state view model decides when: bannerVisibilityState). */
object ShowAppReviewEvent : RobotDialogEvent()

/** Shows the robot's dialog [event]; events with no dialog here show none. */
fun DialogsHolder.showRobotDialog(event: RobotDialogEvent) {
    when (event) {
        is ShowInsufficientFundsForDemoEvent ->
            alertDialogs.show(ActionDialogModel(event.newDemoBalance, event.activeBtnCallback))
        is ShowInsufficientFundsForRealEvent ->
            alertDialogs.show(ActionDialogModel(event.passiveBtnCallback, event.activeBtnCallback, 8))
        is ShowErrorConnectingToThePlatformAlertEvent ->
            alertDialogs.show(ActionDialogModel(event.activeBtnCallback, 4))
        // The profit limit reached and the review prompt: the event is the dialog's description.
        is ShowProfitLimitReachedEvent -> alertDialogs(event, event.passiveBtnCallback)
        ShowAppReviewEvent -> alertDialogs(event)
        else -> Unit
    }
}

/** The robot's run: while one is on (its account mode), the trading-assets sheet is closed. */
fun DialogsHolder.onRobotTradingState(runningMode: AccountMode?) {
    if (runningMode == null) return
    val sheet = bottomSheetDialogs.registry.fragments[TradingTimeBottomSheet::class.java.canonicalName!!]?.dialog ?: return
    if (sheet.isAdded) sheet.dismissAllowingStateLoss()
}

/** The review prompt's decision (null until made): when it says to ask, the prompt goes to the robot's dialogs. */
fun EventChannel<RobotDialogEvent>.onBannerState(show: Boolean?) {
    if (show == true) trySend(ShowAppReviewEvent)
}
