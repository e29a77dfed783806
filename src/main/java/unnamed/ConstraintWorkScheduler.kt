/*
 * Decides how each enqueued work spec should start, and only does so in the default process. Work
 * due later is posted on a handler with a delay. Work with no constraints starts at once through
 * the processor. Constrained work goes to a constraints tracker, which calls back
 * onAllConstraintsMet or onAllConstraintsNotMet. StartStopTokens records which generational ids
 * hold a run, so the same id is not started twice and stops can find their run id.
 * scheduledWorkSpecs is shared by schedule and onExecuted under lock, and every change to it is
 * pushed to the tracker through replace. The first schedule or cancel registers this object as an
 * execution listener, so onExecuted is called when work finishes.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import java.util.Objects
import androidx.work.impl.Scheduler

class ConstraintWorkScheduler(
    @JvmField val context: Context,
    config: Configuration,
    trackers: ConstraintTrackers,
    processor: WorkManagerImpl
) : ExecutionListener, WorkConstraintsCallback, Scheduler {

    companion object {
        init {
            WorkManagerLogger.makeLogTag("GreedyScheduler")
        }
    }

    @JvmField
    val processor: WorkManagerImpl

    /**
     * Set once the listener has been added, so later schedule or cancel calls do not register it a
     * second time.
     */
    @JvmField
    var registered = false
    /**
     * Holds the constrained specs the tracker is watching; read and written only while holding
     * lock.
     */
    @JvmField
    val scheduledWorkSpecs: HashSet<WorkSpec2>
    @JvmField
    val workRunTracker: StartStopTokens
    @JvmField
    val lock: Any
    @JvmField
    val constraintsController: WorkConstraintsTracker
    /**
     * Null until the first schedule or cancel computes whether this is the default process; after
     * that the result is cached.
     */
    @JvmField
    var enabled: Boolean? = null
    @JvmField
    val delayScheduler: DelayScheduler?

    init {
        workRunTracker = StartStopTokens(4, null)
        this.processor = processor
        lock = Any()
        scheduledWorkSpecs = HashSet()
        constraintsController = WorkConstraintsTracker(trackers, this)
        delayScheduler = DelayScheduler(this, config.runnableScheduler)
    }


    /**
     * Drops the finished run's token first, then removes the matching spec from the watched set
     * and hands the whole set to the tracker again so it stops observing that spec.
     */
    override fun onExecuted(workGenerationalId: WorkGenerationalId, needsReschedule: Boolean) {
        workRunTracker.remove(workGenerationalId)
        synchronized(lock) {
            for (workSpec in scheduledWorkSpecs) {
                if (LogHolder.generationalId(workSpec).equals(workGenerationalId)) {
                    val log = WorkManagerLogger.getInstance()
                    Objects.toString(workGenerationalId)
                    log.javaClass
                    scheduledWorkSpecs.remove(workSpec)
                    constraintsController.replace(scheduledWorkSpecs)
                    // Leaving the loop right after removing from the HashSet keeps iteration from
                    // continuing over the set it just changed.
                    break
                }
            }
        }
    }


    /**
     * Stops each spec whose constraints no longer hold. Only ids that had a run token get a
     * StopWorkRunnable, and that runnable runs on the task executor thread.
     */
    override fun onAllConstraintsNotMet(workSpecs: ArrayList<WorkSpec2>) {
        for (workSpec in workSpecs) {
            val id: WorkGenerationalId = LogHolder.generationalId(workSpec)
            val log = WorkManagerLogger.getInstance()
            id.toString()
            log.javaClass
            val runId = workRunTracker.remove(id)
            if (runId != null) {
                processor.workTaskExecutor
                    .executeOnTaskThread(StopWorkRunnable(processor, runId, false))
            }
        }
    }

    override fun schedule(
        vararg workSpecs: WorkSpec2
    ) {
        // Both schedule and cancel use this lazy check, so whichever runs first decides enabled
        // for the life of this object.
        if (enabled == null) {
            val configuration: Configuration = processor.configuration
            enabled = ProcessUtils.isDefaultProcess(context, configuration)
        }
        if (!enabled!!) {
            val log = WorkManagerLogger.getInstance()
            log.javaClass
            return
        }
        if (!registered) {
            // Register for execution listeners.
            processor.processor.addExecutionListener(this)
            registered = true
        }
        val constrainedWorkSpecs = HashSet<WorkSpec2>()
        val constrainedWorkSpecIds = HashSet<String>()
        for (workSpec in workSpecs) {
            val id: WorkGenerationalId = LogHolder.generationalId(workSpec)
            // Skips specs whose generational id already holds a run token, so a second schedule
            // call cannot start a second run.
            if (!workRunTracker.contains(id)) {
                val nextRunTime = workSpec.calculateNextRunTime()
                val now = System.currentTimeMillis()
                if (workSpec.state === WorkState.ENQUEUED) {
                    // For example, with nextRunTime 10000 and now 4000, the spec is posted with a
                    // delay of about 6000 ms, recomputed from a fresh clock reading below.
                    if (now < nextRunTime) {
                        // Future work: replace any pending delayed start with a new one
                        if (delayScheduler != null) {
                            val runnables = delayScheduler.runnables
                            // Removing the earlier runnable stored under this spec id means
                            // rescheduling replaces the pending start instead of adding another
                            // one.
                            val runnable = runnables.remove(workSpec.id) as Runnable?
                            val scheduler = delayScheduler.runnableScheduler
                            if (runnable != null) {
                                (scheduler.handler as Handler).removeCallbacks(runnable)
                            }
                            val delayedStart = IndexedRunnable(8, delayScheduler, workSpec)
                            runnables.put(workSpec.id, delayedStart)
                            val currentTime = System.currentTimeMillis()
                            val delay = workSpec.calculateNextRunTime() - currentTime
                            (scheduler.handler as Handler).postDelayed(delayedStart, delay)
                        }
                    } else if (workSpec.hasConstraints()) {
                        // Ignore requests that have an idle mode constraint.
                        if (workSpec.constraints.requiresDeviceIdle) {
                            val log = WorkManagerLogger.getInstance()
                            workSpec.toString()
                            log.javaClass
                            continue
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Ignore requests that have content uri triggers.
                            if (!workSpec.constraints.contentUriTriggers.isEmpty()) {
                                val log = WorkManagerLogger.getInstance()
                                workSpec.toString()
                                log.javaClass
                                continue
                            }
                        }
                        constrainedWorkSpecs.add(workSpec)
                        constrainedWorkSpecIds.add(workSpec.id)
                    } else {
                        if (!workRunTracker.contains(LogHolder.generationalId(workSpec))) {
                            WorkManagerLogger.getInstance().javaClass
                            processor.startWork(
                                workRunTracker.start(
                                    LogHolder.generationalId(
                                        workSpec
                                    )
                                ), null
                            )
                        }
                    }
                }
            }
        }

        // onExecuted() also modifies scheduledWorkSpecs.
        synchronized(lock) {
            // The tracker is updated only when this call added constrained work; addAll keeps
            // specs from earlier calls, and the HashSet collapses equal specs.
            if (!constrainedWorkSpecs.isEmpty()) {
                TextUtils.join(
                    ",",
                    constrainedWorkSpecIds
                )
                val log = WorkManagerLogger.getInstance()
                log.javaClass
                scheduledWorkSpecs.addAll(constrainedWorkSpecs)
                constraintsController.replace(scheduledWorkSpecs)
            }
        }
    }


    /**
     * The contains check keeps an id that already holds a run token from being started again.
     * Otherwise a token is created and passed to the processor.
     */
    override fun onAllConstraintsMet(workSpecs: List<WorkSpec2>) {
        for (workSpec in workSpecs) {
            val id: WorkGenerationalId = LogHolder.generationalId(workSpec)
            if (!workRunTracker.contains(id)) {
                val log = WorkManagerLogger.getInstance()
                id.toString()
                log.javaClass
                val runId = workRunTracker.start(id)
                processor.startWork(runId, null)
            }
        }
    }

    override fun cancel(workSpecId: String) {
        if (enabled == null) {
            val configuration: Configuration = processor.configuration
            enabled = ProcessUtils.isDefaultProcess(context, configuration)
        }
        if (!enabled!!) {
            val log = WorkManagerLogger.getInstance()
            log.javaClass
            return
        }
        if (!registered) {
            // Register for execution listeners.
            processor.processor.addExecutionListener(this)
            registered = true
        }
        val log = WorkManagerLogger.getInstance()
        log.javaClass
        // Cancels a pending delayed start for the spec, so work that was not yet due never starts.
        if (delayScheduler != null) {
            val runnable = delayScheduler.runnables.remove(workSpecId) as Runnable?
            if (runnable != null) {
                (delayScheduler.runnableScheduler.handler as Handler).removeCallbacks(runnable)
            }
        }
        // Each run token that removeAll returns for this spec id is stopped on the task thread.
        for (runId in workRunTracker.removeAll(workSpecId)) {
            processor.workTaskExecutor.executeOnTaskThread(StopWorkRunnable(processor, runId, false))
        }
    }

    /**
     * This scheduler runs work itself rather than handing it to another component.
     */
    override val isWorkDelegated: Boolean
        get() = false
}
