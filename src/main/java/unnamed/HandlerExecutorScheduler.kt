/*
 * Dispatches runnables to a shared executor, or to a private single-thread worker either at once
 * or after a delay timed on the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class HandlerExecutorScheduler(
    schedulers: TaskScheduler,
    name: String,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val workerExecutor =
        Executors.newSingleThreadExecutor(NamedThreadFactory(name, 1))
    /**
     * The cast throws ClassCastException at construction unless the given scheduler is an
     * ExecutorHolder.
     */
    private val sharedExecutor: Executor =
        (schedulers as ExecutorHolder).executor

    fun executeInBackground(runnable: Runnable) =
        sharedExecutor.execute(runnable)

    fun executeDelayed(delay: Long, runnable: Runnable) {
        // Only exactly 0 skips the Handler; any other delay is timed on the main thread, but the
        // runnable itself still runs on the worker.
        when (delay) {
            0L -> workerExecutor.execute(runnable)
            else -> mainHandler.postDelayed(
                { postToWorker(runnable) },
                delay
            )
        }
    }

    private fun postToWorker(runnable: Runnable) =
        workerExecutor.execute(runnable)
}
