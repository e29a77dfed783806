/*
 * Runs one of three suspend bodies chosen by kind, always started through invoke, which copies its
 * arguments into a fresh instance and calls invokeSuspend with Unit. Arguments travel in payload
 * and number. Label records the step reached, so a resumed call jumps back into the right branch.
 * Kinds 0 and 1 finish without suspending, while kind 2 may suspend at each emit or delay.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.TimeUnit

/**
 * Suspend body shared by three lambdas, selected by [kind]:
 * 0 schedules or cancels the experiment loading work for a user,
 * 1 adjusts the indicator section at an index,
 * 2 emits sharing commands depending on the subscription count.
 */
class ScheduleExperimentWorkLambda(
    @JvmField val owner: Any?,
    completion: SuspendContinuation?,
    @JvmField val kind: Int
) : SuspendLambdaBase(3, completion), TriFunction {
    /**
     * Holds the user, item list or collector; for kind 2 it keeps the collector across suspensions
     * and is cleared before the last emit.
     */
    @JvmField var payload: Any? = null
    /**
     * Retry count, list index or subscription count, depending on kind.
     */
    @JvmField var number: Int = 0
    /**
     * Resume point: 0 on a fresh start; kind 2 sets 1 to 5 before each call that may suspend.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // This body never suspends, so a nonzero label means it was resumed rather than
                // started.
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                RuntimeSupport.throwOnFailure(result)
                val user = payload as CommonUser
                val retryCount = number
                // Schedules only for an unverified user with at least two retries; retryCount 1,
                // or a verified user at any count, takes the cancel branch.
                if (!user.isVerified() && retryCount >= 2) {
                    val scheduler = owner as ExperimentScheduler
                    val config = scheduler.workConfig
                    val delayMillis = ExperimentWork.initialDelay(null)
                    val request = OneTimeRequestBuilder(LoadExperimentWorker::class.java)
                        .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    // This tag is the same workConfig.workTag that the else branch passes to
                    // cancelByTag.
                    val currentConfig = scheduler.workConfig
                    ExperimentWork.enqueue(
                        scheduler, config,
                        request.addTag(currentConfig.workTag)
                            .setConstraints(ExperimentWork.constraints(currentConfig))
                            .build()
                    )
                } else {
                    val scheduler = owner as ExperimentScheduler
                    scheduler.workManager.cancelByTag(scheduler.workConfig.workTag)
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                RuntimeSupport.throwOnFailure(result)
                val index = number
                // List.get throws if the index is outside the list.
                var section = ((payload as List<*>)[index] as IndicatorItem).section
                // The section is replaced only when enabled is true and the key is summary;
                // otherwise the original section is returned unchanged.
                if ((owner as IndicatorSettings).enabled.value as Boolean && section.key == "summary") {
                    val packs = ListFactory.singleton(IndicatorPack.FULL_INDICATOR_PACK)
                    val summaryText = StringIds.indicators_summary_text
                    section = IndicatorSection.copyDefault(section, null, summaryText, packs, false, false, false, 15615)
                }
                return section
            }
            else -> {
                // Each resume branch below reloads the collector from payload and jumps to the
                // step after the suspension that set label.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                lateinit var collector: CommandCollector
                run afterReplayDelay@{
                    run afterStop@{
                        if (state != 0) {
                            if (state == 1) {
                                RuntimeSupport.throwOnFailure(result)
                                return Unit
                            }
                            if (state != 2) {
                                // Label 3: resumed after emitting STOP, so continue to the
                                // replay-expiration delay.
                                if (state == 3) {
                                    collector = payload as CommandCollector
                                    RuntimeSupport.throwOnFailure(result)
                                    return@afterStop
                                }
                                // Label 4: resumed after the replay delay, so go straight to the
                                // reset emit.
                                if (state == 4) {
                                    collector = payload as CommandCollector
                                    RuntimeSupport.throwOnFailure(result)
                                    return@afterReplayDelay
                                }
                                if (state != 5) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                RuntimeSupport.throwOnFailure(result)
                                return Unit
                            }
                            // Label 2: resumed after the stop-timeout delay, so continue with the
                            // replay check.
                            collector = payload as CommandCollector
                            RuntimeSupport.throwOnFailure(result)
                        } else {
                            RuntimeSupport.throwOnFailure(result)
                            collector = payload as CommandCollector
                            // Subscribers present: start sharing and finish.
                            if (number > 0) {
                                label = 1
                                if (collector.emit(ShareCommand.START, this) === suspended) {
                                    return suspended
                                }
                                return Unit
                            }
                            val stopTimeout = (owner as WhileSubscribedPolicy).stopTimeoutMillis
                            // Locals are lost across a suspension, so the collector is saved here
                            // and read back on resume.
                            payload = collector
                            label = 2
                            if (Timing.delay(stopTimeout, this) === suspended) {
                                return suspended
                            }
                        }
                        // Without a positive replay expiration, STOP is skipped; e.g. stopTimeout
                        // 5000 and replay 0 give a 5000 ms wait, then STOP_AND_RESET_REPLAY_CACHE.
                        if ((owner as WhileSubscribedPolicy).replayExpirationMillis <= 0L) {
                            return@afterReplayDelay
                        }
                        payload = collector
                        label = 3
                        if (collector.emit(ShareCommand.STOP, this) === suspended) {
                            return suspended
                        }
                    }
                    // Keeps the replay cache alive after STOP; e.g. stopTimeout 5000 and replay
                    // 3000 emit STOP at 5000 ms and the reset at 8000 ms.
                    val replayExpiration = (owner as WhileSubscribedPolicy).replayExpirationMillis
                    payload = collector
                    label = 4
                    if (Timing.delay(replayExpiration, this) === suspended) {
                        return suspended
                    }
                }
                payload = null
                label = 5
                if (collector.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }

    /**
     * A new instance with label 0 is built per call, so the body starts from the top and the
     * result or suspended marker is returned directly.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val user = p1 as CommonUser?
                val retryCount = (p2 as Number).toInt()
                val completion = p3 as SuspendContinuation?
                val lambda = ScheduleExperimentWorkLambda(owner as ExperimentScheduler?, completion, 0)
                lambda.payload = user
                lambda.number = retryCount
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val list = p2 as List<*>?
                val completion = p3 as SuspendContinuation?
                val lambda = ScheduleExperimentWorkLambda(owner as IndicatorSettings?, completion, 1)
                lambda.number = index
                lambda.payload = list
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val collector = p1 as CommandCollector?
                val subscriptionCount = (p2 as Number).toInt()
                val completion = p3 as SuspendContinuation?
                val lambda = ScheduleExperimentWorkLambda(owner as WhileSubscribedPolicy?, completion, 2)
                lambda.payload = collector
                lambda.number = subscriptionCount
                return lambda.invokeSuspend(Unit)
            }
        }
    }
}
