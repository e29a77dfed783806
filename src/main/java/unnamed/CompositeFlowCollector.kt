/*
 * Routes each emitted value to one of many small handlers, chosen by an integer kind fixed at
 * construction, so one collector class can serve many unrelated flows. The public emit switches on
 * kind and handles most kinds inline. It forwards Unit, Boolean and chart values to helper methods
 * that switch on kind again. Suspending branches return the coroutine-suspended marker unchanged
 * and turn any other result into Unit. The target is cast to whatever type the chosen branch
 * expects, so a kind paired with a target of the wrong type fails with ClassCastException on its
 * first emission.
 */
package unnamed

import com.api.core.backend.domain.models.responseModels.CommonMakeDeposit
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Flow collector shared by several collecting lambdas; [kind] selects which one
 * handles an emitted value and [target] is the object that lambda works on.
 */
class CompositeFlowCollector : FlowCollector<Any?> {

    /**
     * Dispatch key read on every emission; it is set only in the constructors, so a collector
     * always takes the same branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver for the selected handler; its runtime type must match what the branch for kind
     * casts it to.
     */
    @JvmField
    val target: Any?

    constructor(channel: SendChannel<Any?>) {
        // Kind 0 is the channel-forwarding branch in emit, so this constructor pairs the channel
        // with the send path.
        kind = 0
        target = channel
    }

    /**
     * Nothing here checks that target matches the chosen kind; a mismatch only shows up when the
     * first value arrives.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Receives Boolean values that emit forwards for kinds 12, 13 and 20; kind 20 is served by the
     * else branch, which never suspends and ignores the continuation.
     */
    fun emitBoolean(value: Boolean, continuation: Continuation<Any?>): Any? {
        when (kind) {
            12 -> {
                if (value) {
                    Stubs.unsupported(target)
                    throw NullPointerException()
                }
                Stubs.unsupported(target)
                throw NullPointerException()
            }
            13 -> {
                if (value) {
                    Stubs.unsupported(target)
                    throw NullPointerException()
                }
                Stubs.unsupported(target)
                throw NullPointerException()
            }
            else -> {
                // A false value does nothing; only true schedules the work.
                if (value) {
                    // Schedule loading of the experiment for the end of the day
                    val scheduler = target as ExperimentsScheduler
                    val experiment = scheduler.noRetentionFirstDayExperiment
                    // The delay is computed at each true emission and passed to setInitialDelay in
                    // milliseconds, so the work is timed from when the value arrived, not from
                    // when the collector was built.
                    val delay = ExperimentWorkUtils.millisUntilEndOfDay(1)
                    val builder = OneTimeWorkRequestBuilder(LoadExperimentWorker::class.java)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    val sameExperiment = scheduler.noRetentionFirstDayExperiment
                    // The request carries the experiment name as a tag and the experiment's input
                    // data, and is handed to enqueueUniqueWork together with the scheduler and the
                    // experiment.
                    ExperimentWorkUtils.enqueueUniqueWork(
                        scheduler, experiment,
                        builder.addTag(sameExperiment.experimentName)
                            .setInputData(ExperimentWorkUtils.inputDataFor(sameExperiment))
                            .build()
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Handles chart values for kinds 22, 23 and 24, the last one reaching the else branch. No
     * branch suspends, so no continuation is needed and the result is always Unit.
     */
    fun emitChartValue(value: ChartValue): Any? {
        when (kind) {
            22 -> {
                val indicator = target as RateIndicator
                // Kind 22 accepts any ChartValue subtype and copies its timestamp and rate, unlike
                // kinds 23 and 24, which filter by subtype.
                indicator.state.setTimestamp(value.timestamp())
                indicator.state.setRate(value.rate())
                return Unit
            }
            23 -> {
                // Values that are not TripleChartValue are dropped and still return Unit, so the
                // flow keeps running.
                if (value is TripleChartValue) {
                    val indicator = target as TripleLineIndicator
                    indicator.lines.setTimestamp(value.timestamp())
                    val lines = indicator.lines
                    // Each of the three lines takes its matching component; the timestamp was
                    // written once on the shared lines object above.
                    lines.firstLine.value = value.first
                    lines.secondLine.value = value.second
                    lines.thirdLine.value = value.third
                }
                return Unit
            }
            else -> {
                val result: Unit
                // Kind 24 reacts only to SingleChartValue; other subtypes leave the indicator
                // untouched.
                if (value !is SingleChartValue) {
                    result = Unit
                } else {
                    val indicator = target as SingleLineIndicator
                    indicator.state.setTimestamp(value.timestamp())
                    val rate = value.rate()
                    val state = indicator.state
                    state.setRate(rate)
                    // The secondary line is written after the rate, so both series carry the
                    // timestamp set above.
                    state.secondaryLine.value = value.secondary
                    result = Unit
                }
                return result
            }
        }
    }

    /**
     * Handles signal-only emissions for the kinds that emit forwards here, plus any kind emit does
     * not list, which ends in the LoadingIndicator branch. Only kind 1 passes the Unit value on;
     * the other branches act on the target alone.
     */
    fun emitUnit(unit: Unit, continuation: Continuation<Any?>): Any? {
        when (kind) {
            1 -> {
                (target as SignalReceiver).onSignal(unit)
                return Unit
            }
            5 -> {
                val controller = target as RefreshController
                controller.reset()
                // The started flag limits the refresh job to one launch per controller, while
                // reset still runs on every emission.
                if (!controller.started) {
                    controller.started = true
                    val job = RefreshJob(controller, null)
                    CoroutineBuilders.launch(controller.scope, null, null, job, 3)
                }
                return Unit
            }
            7 -> {
                val viewModel = target as AssetsViewModel
                val assetsFlow = viewModel.assetsFlow
                val empty = ListState.EMPTY
                // The same EMPTY instance is written to both flows, so the asset and crypto lists
                // are cleared together.
                assetsFlow.value = empty
                viewModel.cryptoFlow.value = empty
                return Unit
            }
            11 -> {
                val result = SessionController.refreshSession(target as SessionController, continuation)
                // Returning the suspended marker makes the flow wait for the session refresh
                // before it takes the next value.
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            16 -> {
                val activity = target as BaseActivity
                // Clearing the ViewModelStore clears and drops every ViewModel the activity holds;
                // the language flag is set afterwards.
                activity.viewModelStore.clear()
                activity.languageChanged = true
                return Unit
            }
            18 -> {
                val result = BalanceSynchronizer.synchronize(target as BalanceSynchronizer, continuation)
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            19 -> {
                val experiments = target as OnboardingExperiments
                // Both onboarding experiments are requested in this order on every emission;
                // nothing here skips one that was already loaded.
                experiments.loadExperiment(experiments.firstExperiment)
                experiments.loadExperiment(experiments.secondExperiment)
                return Unit
            }
            21 -> {
                val experiments = target as RetentionExperiments
                // All three retention experiments are requested on every emission, in this fixed
                // order.
                experiments.loadExperiment(experiments.firstHourExperiment)
                experiments.loadExperiment(experiments.zeroDayExperiment)
                experiments.loadExperiment(experiments.afterLoseExperiment)
                return Unit
            }
            27 -> {
                val result = (target as ProfileRefresher).refresh(continuation)
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                (target as LoadingIndicator).isLoading.value = false
                return Unit
            }
        }
    }

    /**
     * The flow calls this for each value. The value is cast to the type the kind expects, so a
     * flow of the wrong element type throws here.
     */
    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        // Shared false default used by kinds 9, 17 and 26 as the fallback in their boolean checks;
        // only kind 17 can set it to true.
        var enabled = false
        // Never assigned, so kind 28 forwards null when no user is present.
        val nickname: String? = null
        when (kind) {
            0 -> {
                // Sending to the channel can suspend when its buffer is full, which holds the
                // upstream flow back until there is room.
                val result = (target as BufferedChannel<Any?>).send(value, continuation)
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            1 -> return emitUnit(value as Unit, continuation)
            2 -> {
                // Null values are skipped, so the consumer receives only non-null values.
                if (value != null) {
                    (target as ValueConsumer).accept(value)
                }
                return Unit
            }
            3 -> {
                val experiment = target as Experiment
                val result = ExperimentLoader.load(experiment, continuation)
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            4 -> {
                // Any Number is accepted and converted with toInt, so a Double such as 3.9 is
                // stored as 3.
                val count = (value as Number).toInt()
                (target as CounterViewModel).count.value = count
                return Unit
            }
            5 -> return emitUnit(value as Unit, continuation)
            6 -> {
                val event = value as ScreenEvent
                @Suppress("UNCHECKED_CAST")
                val result = ((target as EventDispatcher).handler.value as Function2<Any?, Any?, Any?>)
                    .invoke(event, continuation)
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            7 -> return emitUnit(value as Unit, continuation)
            8 -> {
                val delay = (value as Number).toLong()
                val viewModel = target as TimerViewModel
                val job = viewModel.timerJob
                // The previous timer job is cancelled before a new one starts, so a new delay
                // replaces the running timer rather than adding a second one.
                if (job != null) {
                    job.cancel(null)
                }
                // Launched in GlobalScope, so the job ends only through the cancel above or by
                // finishing, not with the view model's own scope.
                viewModel.timerJob = CoroutineBuilders.launch(
                    GlobalScope,
                    null, null, TimerTask(delay, viewModel, null), 3
                )
                return Unit
            }
            9 -> {
                val user = value as CommonUser
                val viewModel = target as DepositViewModel
                // The first user seen fixes initialBalance; later emissions leave it unchanged.
                if (viewModel.initialBalance == null) {
                    val balance = user.balance
                    viewModel.initialBalance = balance
                }
                var result: Any?
                if (if (user.balance > 0.0) true else enabled) {
                    result = DepositViewModel.onUserFunded(viewModel, continuation)
                    if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = Unit
                    }
                } else {
                    result = Unit
                }
                return result
            }
            10 -> {
                val ok = value as ResultOk<*>
                var result: Any?
                if (!(ok.data as CommonMakeDeposit).status.equals("success", ignoreCase = false)) {
                    result = Unit
                } else {
                    val viewModel = target as DepositFlowViewModel
                    val deposit = ok.data as CommonMakeDeposit
                    result = DepositFlowViewModel.onDepositSuccess(viewModel, deposit, continuation)
                    if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = Unit
                    }
                }
                return result
            }
            11 -> return emitUnit(value as Unit, continuation)
            12 -> return emitBoolean(value as Boolean, continuation)
            13 -> return emitBoolean(value as Boolean, continuation)
            14 -> {
                Stubs.unsupported(target)
                throw NullPointerException()
            }
            15 -> {
                (target as SelectionHolder).selected = value as SelectionItem
                return Unit
            }
            16 -> return emitUnit(value as Unit, continuation)
            17 -> {
                val buttonState = value as TradeButtonState
                val viewModel = target as TradePanelViewModel
                // When the view model is not active, enabled stays false and the button is
                // published as disabled.
                if (viewModel.isActive) {
                    val code = viewModel.statusCode.currentValue() as Int?
                    val connection = viewModel.connection
                    // Enabled when the status code is 32 or the connection is down, and the
                    // connection is not blocked; for example, code 32, connected and not blocked
                    // gives true, while connected with any other code gives false.
                    if ((code != null && code == 32
                                || !(connection.isConnected.value as Boolean))
                        && !(connection.isBlocked.value as Boolean)
                    ) {
                        enabled = true
                    }
                }
                // The received state object is changed in place and then published, so the flow
                // holds the same instance that was emitted.
                buttonState.enabled = enabled
                viewModel.buttonState.value = buttonState
                return Unit
            }
            18 -> return emitUnit(value as Unit, continuation)
            19 -> return emitUnit(value as Unit, continuation)
            20 -> return emitBoolean(value as Boolean, continuation)
            21 -> return emitUnit(value as Unit, continuation)
            22 -> return emitChartValue(value as ChartValue)
            23 -> return emitChartValue(value as ChartValue)
            24 -> return emitChartValue(value as ChartValue)
            25 -> {
                val result = (target as DataReloader).reload(continuation)
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            26 -> {
                val event = value as TradeEvent
                if (event is TradePlaced) {
                    val viewModel = target as TradeViewModel
                    val direction = event.direction
                    val start = viewModel.appData.startTimeMillis
                    // The trade window starts at the app's start time and ends TRADE_DURATION,
                    // converted to milliseconds, later.
                    val end = DurationUtils.toMillis(TradeViewModel.TRADE_DURATION) + start
                    val bet = viewModel.appData.getBetValueStart().getValue()
                    viewModel.activeTrade = ActiveTrade(
                        start, end, 100, "\$",
                        direction, "", bet, 0.0, 3968
                    )
                    // Only CALL_UP sets isCallUp to true; any other direction yields the false
                    // default.
                    val callUp = if (event.direction == TradeDirection.CALL_UP) true else enabled
                    viewModel.isCallUp.value = callUp
                    // The trade timer runs in viewModelScope, so it is cancelled when the view
                    // model is cleared.
                    CoroutineBuilders.launch(
                        viewModel.viewModelScope, null, null,
                        TradeTimerJob(viewModel, null), 3
                    )
                } else if (event is TradeClosed) {
                    val viewModel = target as TradeViewModel
                    // Closing also runs in viewModelScope; any other event type simply clears the
                    // active trade.
                    CoroutineBuilders.launch(
                        viewModel.viewModelScope, null, null,
                        TradeCloseJob(viewModel, null), 3
                    )
                } else {
                    (target as TradeViewModel).activeTrade = null
                }
                return Unit
            }
            27 -> return emitUnit(value as Unit, continuation)
            28 -> {
                // A null user forwards a null nickname, so the nickname collector must accept
                // null.
                val user = value as CommonShortUser?
                val result = (target as ProfileViewModel).nicknameCollector
                    .emit(if (user != null) user.nickname else nickname, continuation)
                return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
            else -> return emitUnit(value as Unit, continuation)
        }
    }
}
