package unnamed

import com.google.gson.annotations.SerializedName

/** The run's steps under the names the robot's event collector (EventHandler) gives them. */
typealias StopActiveEvent = BetAttemptInfo.ClosedByUser
typealias ConnectionErrorEvent = BetAttemptInfo.StartTimeout

/** A short message for the robot's screen: [text], else the string [actionId], shown [toastDuration] seconds. */
data class ToastMessage(val text: String?, val actionId: Int?, val toastDuration: Int) : RobotDialogEvent()

/** The verification-required alert; its button runs [activeBtnCallback]. */
data class ShowVerificationRequiredAlertEvent(val activeBtnCallback: () -> Unit) : RobotDialogEvent()

/** A loss's analytics data: the account's balance now and at the run's start. */
data class LossDetails(
    @field:SerializedName("balance") val balance: Double?,
    @field:SerializedName("start_balance") val startBalance: Double?,
) : BaseProperty()

/** The robot's alert buttons: [alert] 1 (insufficient real funds) opens the deposit screen, 2 the verification. */
class ButtonCallback(private val presenter: RobotTrading, private val alert: Int) : () -> Unit {
    override fun invoke() {
        val name = if (alert == 1) ScreenName.DEPOSIT else ScreenName.ACCOUNT_VERIFICATION
        presenter.navigator.router.navigateTo(presenter.navigator.screensProvider.screen(name.value), false)
    }
}

/** The trade panel's app data under the name EventHandler reads it by. */
val TradingPanelViewModel.tokenUseCase get() = appData
