/*
 * Drains a TaskDispatcher's queue on the current thread: each task is taken while holding the
 * dispatcher's lock, then run outside it. When FINE logging is on, each run is timed with nanoTime
 * and logged as starting, finished or failed.
 */
package unnamed

import java.util.logging.Level

class TaskDispatcherWorker(val dispatcher: TaskDispatcher) : Runnable {

    public override fun run() {
        var task: Task
        var tookTime: Long = -1
        while (true) {
            synchronized(this.dispatcher) {
                // A null task ends the worker; the lock is released on return.
                task = this.dispatcher.takeTask() ?: return
            }
            val info = task.info!!
            val loggingEnabled = TaskDispatcher.logger.createLogger().isLoggable(Level.FINE)
            if (loggingEnabled) {
                tookTime = System.nanoTime()
                CommonUtils.log(task, info, "starting")
            }
            try {
                TaskDispatcher.execute(this.dispatcher, task)
            } catch (th: Throwable) {
                try {
                    // Hand the queue over to another thread before rethrowing
                    this.dispatcher.backend.executor.execute(this)
                    // The rethrow is caught just below so the failure is logged, then propagated
                    // out of run.
                    throw th
                } catch (failure: Throwable) {
                    if (loggingEnabled) {
                        CommonUtils.log(task, info, "failed a run in " + CommonUtils.formatDuration(System.nanoTime() - tookTime))
                    }
                    throw failure
                }
            }
            if (loggingEnabled) {
                CommonUtils.log(task, info, "finished run in " + CommonUtils.formatDuration(System.nanoTime() - tookTime))
            }
        }
    }
}
