package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The robot screen's confirmation popup as its state view model hands it out (sharedState); no
 * member is read.
 */
class PopupConfirmationState

/**
 * The robot screen's indicator (RobotTradingStateViewModel's IndicatorState): the indicator's key
 * ("clear" for none) and its parameter values in order.
 */
class RobotIndicatorState(val indicatorKey: String, val values: List<Any>)

/** The indicator for one asset: the asset's key and the indicator, null while a robot runs. */
class RobotIndicatorAsset(val assetKey: String, val indicator: RobotIndicatorState?)

/** The event the robot screen's state view model posts (LoginFormState.indicatorEvents). */
class RobotIndicatorEvent(val asset: RobotIndicatorAsset)

/** The asset's key in the robot's indicator events: its id. */
fun PlatformAssetApi.getAssetKey(): String = id.toString()

/** The asset traded (the user's pick while manual selection is on, else the selector's); waits for one. */
suspend fun AssetSelectionStateHolder.resolveAsset(): TradingAsset = combinedState.filterNotNull().first()

/** The stored win counter and its changes (the robot screen re-checks its review dialog at each). */
val WinCounterViewModel.isModalDialogActiveMapFlow: Flow<WinCounterState>
    get() = winCounterFlow().map { json -> com.google.gson.Gson().fromJson(json, WinCounterState::class.java) }

/**
 * The wins counted towards the review dialog. The counter only counts wins of the account the
 * user is on (real while [isReal], else demo: recordWinIfEligible), so the count is that account's.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun WinCounterViewModel.showDialogIfNeeded(isReal: Boolean): Int =
    isModalDialogActiveMapFlow.first().count

/** Whether the review dialog put off earlier may be asked again: it was delayed and its waiting period is over. */
suspend fun ReviewDialogPolicy.isReviewAllowed(): Boolean = isDelayed() && isCooldownElapsed()

/**
 * The running robot's account mode: the mode while [running] is true, null otherwise (RobotTrading.state).
 */
internal class RunningAccountModeFlow(
    private val running: StateFlow<Boolean>,
    private val mode: StateFlow<AccountMode>,
) : StateFlow<AccountMode?> {
    override val value: AccountMode? get() = if (running.value) mode.value else null
    override val replayCache: List<AccountMode?> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<AccountMode?>): Nothing {
        combine(running, mode) { on, m -> if (on) m else null }.distinctUntilChanged().collect(collector)
        awaitCancellation()
    }
}
