package unnamed

import com.api.core.ActivityStateProvider
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbstractBetWorkflow(
    val betGateway: BetGateway,
    val settings: WorkflowSettings,
    val scope: SessionScope,
    val balanceStore: BalanceStore,
    val activityStateProvider: ActivityStateProvider,
    val events: WorkflowEvents,
    val clock: ServerClock,
    val socketClient: SocketClient,
    val statusSender: MessageSender,
    val sessionState: ActivityTracker,
    val betHistory: BetHistory,
    val notifier: Notifier,
    val errorSender: MessageSender,
    val alertNotifier: Notifier,
    val betSender: MessageSender,
    val resultSender: MessageSender,
    val balanceSender: MessageSender,
    val activityState: ActivityTracker,
    val logSender: MessageSender,
) {
    var active: Boolean = false
    var job: JobHandle? = null
    var counter: Int = 0
    var demoWinAmount: Double? = null
    var realWinAmount: Double? = null

    // While the current second of the minute lies inside the window, waits until second 31.
    open suspend fun tickLoop() {
        val nowSec = getTimestampMillis() / 1000 % 60
        if (nowSec in secondsWindow) {
            // At second 10 this waits 21 s and resumes at second 31. At second 30 it waits 1 s.
            delay((30 - nowSec + 1) * 1000L)
        }
    }

    suspend fun syncUserLocation(accountMode: AccountMode,
        finalPrice: PriceInfo, locale: Boolean, currentTime: Int, dateKey: BetCalculatorListener,
        myLat: DeviceDetails) {
        // Join after cancel so the previous processLocation has fully stopped before state is
        // reset and a new job starts. Otherwise two runs could overlap.
        job?.cancel()
        job?.join()
        Objects.toString(job)
        activityState.reset()
        // Snapshot both balances before the new run. Each stays null when the session flow has no
        // value yet.
        demoWinAmount = scope.sessionFlow.value?.demoBalance
        realWinAmount = scope.sessionFlow.value?.realBalance
        active = false
        val repoLink = myLat.name()
        betSender.send(repoLink)
        // The new handle replaces the old one, so the next call cancels this run.
        job = CoroutineDispatchers2.launch(AppDispatchers.background) {
            processLocation(currentTime, locale, dateKey, myLat, finalPrice, accountMode)
        }
    }

    companion object {
        /**
         * Inclusive range, so second 30 is inside the window and second 31 is not.
         */
        val secondsWindow = 0..30
    }
}
