/*
 * MergedSuspendLambda runs one of ten suspendable bodies chosen by type: it builds an activation
 * banner from an account status, formats a loaded amount, schedules or cancels experiment work for
 * a user, restarts MACD, stochastic or Bollinger chart update jobs, turns a limited start amount
 * into text, marks the selected strategy, loads chart data for an asset, or filters and forwards a
 * pipeline step. invoke, or continueWith for types 3 to 5, creates a fresh instance with the same
 * receiver and type. It stores that body's input in argument and then calls invokeSuspend with a
 * successful Unit. invokeSuspend is a state machine driven by label. When a callee returns
 * COROUTINE_SUSPENDED, the body returns it, and the coroutine machinery later calls invokeSuspend
 * again with the callee's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several three-argument suspend lambdas merged into one class; [type] selects the body
 * and [receiver] is the object the selected lambda captured.
 */
class MergedSuspendLambda(
    @JvmField val receiver: Any?,
    completion: Continuation<Any?>?,
    @JvmField val type: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resume point: 0 means first entry. It is set to 1 or 2 just before a call that may suspend,
     * so re-entry continues after that call. Any label a body never sets makes it throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Input set by invoke or continueWith. Types 1 and 9 also write their formatter or pipeline
     * step here before suspending, so the resumed call can read it back.
     */
    @JvmField
    var argument: Any? = null

    /**
     * On first entry result is success(Unit), and getOrThrow only rethrows a failure passed in. On
     * resumption result carries the suspended callee's value or exception, which getOrThrow
     * unwraps or rethrows.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (type) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                var banner: ActivationBanner? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after buildBanner suspended; its eventual value is the banner.
                    banner = result.getOrThrow() as ActivationBanner?
                } else {
                    result.getOrThrow()
                    val status = argument as AccountStatus?
                    if (status is ExistingAccount) {
                        val provider = receiver as ActivationBannerProvider
                        // Label is set before the call so that, if buildBanner suspends, the
                        // resumption takes the label 1 branch instead of rerunning this one.
                        label = 1
                        val built = ActivationBannerProvider.buildBanner(provider, this)
                        if (built === suspended) {
                            return suspended
                        }
                        banner = built as ActivationBanner?
                    } else if (status is NoAccount) {
                        // The no-account banner is built locally without suspending; title and
                        // description are each paired with a list holding the platform name.
                        banner = ActivationBanner(
                            "https://assets.example/images/activation-steps/activate_account.png",
                            ActivationStrings.create_an_account_platform_tittle,
                            listOf(PlatformStrings.platform_name),
                            ActivationStrings.create_a_new_platform_acc_description,
                            listOf(PlatformStrings.platform_name)
                        )
                    }
                }
                return banner
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val formatter: CurrencyFormatter
                var amount: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resumption the formatter is read back from argument, where it was stored
                    // before loadAmount was called.
                    formatter = argument as CurrencyFormatter
                    amount = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    formatter = receiver as CurrencyFormatter
                    argument = formatter
                    label = 1
                    amount = AmountLoader.loadAmount(formatter, this)
                    if (amount === suspended) {
                        return suspended
                    }
                }
                // The loaded amount goes through Number.toInt, so a Double such as 12.9 becomes
                // 12, and a Long beyond Int range wraps.
                return (formatter as AmountFormatter).formatAmount((amount as Number).toInt())
            }
            2 -> {
                // Types 2 to 5 and 7 never suspend, so any non-zero label is an error.
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val viewModel = receiver as RobotStrategiesViewModel
                // A null user schedules both pieces of experiment work; a non-null user cancels
                // both.
                if ((argument as CommonShortUser?) == null) {
                    // experimentWork is enqueued with its prepared request first.
                    // loadExperimentWork then gets a fresh request with an initial delay in
                    // milliseconds, its own tag and constraints derived from it.
                    WorkScheduler.enqueue(viewModel, viewModel.experimentWork, viewModel.experimentRequest)
                    val delay = WorkScheduler.initialDelay(null)
                    val builder = OverwritingWorkerBuilder(LoadExperimentWorker::class.java)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    val work = viewModel.loadExperimentWork
                    WorkScheduler.enqueue(
                        viewModel,
                        work,
                        builder.addTag(work.tag)
                            .setConstraints(WorkScheduler.constraintsFor(work))
                            .build()
                    )
                } else {
                    // Both cancellations run for any non-null user, whether or not the work was
                    // enqueued.
                    viewModel.cancelWork(viewModel.experimentWork)
                    viewModel.cancelWork(viewModel.loadExperimentWork)
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val indicator = argument as ChartIndicator
                val chart = receiver as MacdChartController
                // Both earlier update jobs are cancelled before deciding on a new one, so a jobs
                // launched for a previous indicator does not keep running alongside the new one.
                chart.job?.cancel(null)
                chart.dataJob.cancel()
                var job: LaunchedJob? = null
                // A new update job starts only when the selected indicator's key matches MACD.
                if (indicator.key == IndicatorType.MACD.indicatorKey) {
                    job = CoroutineLauncher.launch(
                        ApplicationScope.instance,
                        ChartDispatchers.background,
                        null,
                        MacdUpdateLambda(chart, null),
                        2
                    )
                }
                // When the key does not match, chart.job is set to null instead of keeping the
                // cancelled job.
                chart.job = job
                return Unit
            }
            4 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val indicator = argument as ChartIndicator
                val chart = receiver as StochasticChartController
                // Same pattern as type 3: stop the running position provider and history job
                // first, then launch only for the stochastic key.
                chart.currentStochChartPositionProvider.cancel()
                chart.historyState?.cancel(null)
                var job: LaunchedJob? = null
                if (indicator.key == IndicatorType.Stochastic.indicatorKey) {
                    job = CoroutineLauncher.launch(
                        ApplicationScope.instance,
                        ChartDispatchers.background,
                        null,
                        StochasticUpdateLambda(chart, null),
                        2
                    )
                }
                // A non-matching indicator leaves historyState null.
                chart.historyState = job
                return Unit
            }
            5 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val indicator = argument as ChartIndicator
                val chart = receiver as BBandsChartController
                // The previous history job is cancelled before the state is cleared, so it does
                // not write into the state after the reset.
                chart.historyState?.cancel(null)
                val state = chart.chartState as BBandsChartState
                // The published values and the cached copies are reset to -1 for time and NaN for
                // each band, so an update that follows starts from empty data.
                state.lastTime.value = -1L
                val nan: Float = Float.NaN
                state.upperBand.value = nan
                state.middleBand.value = nan
                state.lowerBand.value = nan
                state.cachedTime = -1L
                state.cachedUpper = Float.NaN
                state.cachedMiddle = Float.NaN
                state.cachedLower = Float.NaN
                var job: LaunchedJob? = null
                // A new job is launched only for the BBands key; otherwise historyState stays null
                // after the reset.
                if (indicator.key == IndicatorType.BBands.indicatorKey) {
                    job = CoroutineLauncher.launch(
                        ApplicationScope.instance,
                        ChartDispatchers.background,
                        null,
                        BBandsUpdateLambda(chart, null),
                        2
                    )
                }
                chart.historyState = job
                return Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                var amount: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    amount = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val mode = argument as AccountMode
                    val provider = (receiver as StartAmountSource).currentStartAmountProvider
                    label = 1
                    // Label 1 is set before getLimitedAmount so that a resumption takes its value
                    // from result.
                    amount = provider.getLimitedAmount(mode, this)
                    if (amount === suspended) {
                        return suspended
                    }
                }
                // The amount is converted with toLong before toString, so 1500.75 yields "1500".
                return (amount as Number).toLong().toString()
            }
            7 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // Matching uses identity (===). A null selection therefore marks only items whose
                // modelStrategy is null.
                val selected = argument as CalculationMode?
                val viewModel = receiver as StrategiesSelectionViewModel
                // Every item is copied with isSelected recomputed, and the whole list is assigned
                // back at once.
                val items = (viewModel.strategiesState.value as Iterable<StrategyItem>).map { item ->
                    item.copy(isSelected = selected === item.modelStrategy)
                }
                viewModel.strategiesState.value = items
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                var chart: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    chart = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val asset = argument as TradingAsset
                    val viewModel = receiver as TradingChartViewModel
                    label = 1
                    // The loaded chart is returned unchanged, either directly or through the label
                    // 1 branch after resumption.
                    chart = TradingChartViewModel.loadChartUseCase(viewModel, asset, this)
                    if (chart === suspended) {
                        return suspended
                    }
                }
                return chart
            }
            else -> {
                // Three states: label 0 filters and intercepts the call, label 1 resumes after
                // interception, and label 2 resumes after proceedWith.
                val suspended = COROUTINE_SUSPENDED
                val step: PipelineStep
                var response: FilterResponse? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2: proceedWith has finished. A failure is reported with its call
                        // and rethrown; success ends with Unit.
                        val resumedStep = argument as PipelineStep
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            RequestFilterPlugin.reportFailure(
                                receiver as RequestFilterPlugin,
                                resumedStep.context as FilteredCall,
                                e
                            )
                            throw e
                        }
                        return Unit
                    }
                    // Label 1: interception resumed. A failure leaves response null, so the step
                    // proceeds with its own subject.
                    step = argument as PipelineStep
                    try {
                        response = result.getOrThrow() as FilterResponse?
                    } catch (e: Throwable) {
                        // a failed interception proceeds with the original subject
                    }
                } else {
                    result.getOrThrow()
                    step = argument as PipelineStep
                    val plugin = receiver as RequestFilterPlugin
                    val call = step.context as FilteredCall
                    val filters = plugin.filters
                    // no filters means every call is accepted
                    val accepted = filters.isEmpty() || filters.any { it(call) }
                    if (!accepted) {
                        // A rejected call is marked with the skipped attribute and returns without
                        // intercepting or proceeding.
                        call.attributes.put(FilterKeys.skipped, Unit)
                        return Unit
                    }
                    try {
                        // The step and label are stored before intercept. If intercept suspends,
                        // the label 1 branch reads the step back from argument.
                        argument = step
                        label = 1
                        val handled = RequestFilterPlugin.intercept(plugin, call, this)
                        if (handled === suspended) {
                            return suspended
                        }
                        response = handled as FilterResponse?
                    } catch (e: Throwable) {
                        // a failed interception proceeds with the original subject
                    }
                }
                try {
                    // A null response, from interception returning null or failing, falls back to
                    // the step's original subject.
                    val subject: Any? = response ?: step.subject()
                    argument = step
                    // Label 2 is set before proceedWith so that its suspension resumes in the
                    // label 2 branch.
                    label = 2
                    if (step.proceedWith(subject, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // A failure thrown directly by proceedWith is reported the same way as one
                    // delivered on resumption, then rethrown to the caller.
                    RequestFilterPlugin.reportFailure(
                        receiver as RequestFilterPlugin,
                        step.context as FilteredCall,
                        e
                    )
                    throw e
                }
                return Unit
            }
        }
    }

    /**
     * p3 is always the completion. The input comes from p1 for types 0, 3, 4, 5, 8 and 9, from p2
     * for types 2, 6 and 7, and type 1 takes none. A new instance is created on each call, so this
     * instance's label and argument stay untouched.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val completion = p3 as Continuation<Any?>
        when (type) {
            0 -> {
                val lambda = MergedSuspendLambda(receiver, completion, 0)
                lambda.argument = p1 as AccountStatus?
                return lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                // Type 1 needs no argument, because its formatter is the receiver.
                return MergedSuspendLambda(receiver, completion, 1).invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda = MergedSuspendLambda(receiver, completion, 2)
                lambda.argument = p2 as CommonShortUser?
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                return continueWith(p1 as ChartIndicator, completion)
            }
            4 -> {
                return continueWith(p1 as ChartIndicator, completion)
            }
            5 -> {
                return continueWith(p1 as ChartIndicator, completion)
            }
            6 -> {
                val lambda = MergedSuspendLambda(receiver, completion, 6)
                lambda.argument = p2 as AccountMode?
                return lambda.invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val lambda = MergedSuspendLambda(receiver, completion, 7)
                lambda.argument = p2 as CalculationMode?
                return lambda.invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val lambda = MergedSuspendLambda(receiver, completion, 8)
                lambda.argument = p1 as TradingAsset?
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any type outside 0 to 8 creates an instance with type 9 explicitly.
                val lambda = MergedSuspendLambda(receiver, completion, 9)
                lambda.argument = p1 as PipelineStep?
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Shared by types 3 to 5, which all take a ChartIndicator. Any type other than 3 or 4 is
     * treated as 5.
     */
    fun continueWith(indicator: ChartIndicator, completion: Continuation<Any?>?): Any? {
        when (type) {
            3 -> {
                val lambda = MergedSuspendLambda(receiver, completion, 3)
                lambda.argument = indicator
                return lambda.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val lambda = MergedSuspendLambda(receiver, completion, 4)
                lambda.argument = indicator
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda = MergedSuspendLambda(receiver, completion, 5)
                lambda.argument = indicator
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }
}
