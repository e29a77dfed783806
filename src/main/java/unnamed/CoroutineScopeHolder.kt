package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Lets one block run at a time (GuardedScopeBlock): [scope] admits a block's job by priority and
 * is told when it ends. A job of the same or a higher priority cancels the running one with
 * RunnerCancellationException and waits for it; a lower one is not run.
 */
class CoroutineScopeHolder {
    val scope = Slot(this)

    class Slot(private val runner: CoroutineScopeHolder) {
        private val mutex = Mutex()
        private var previous: Job? = null
        private var previousPriority = 0

        suspend fun check(priority: Int, job: Job): Boolean = mutex.withLock {
            val prev = previous
            if (prev == null || !prev.isActive || previousPriority <= priority) {
                prev?.cancel(RunnerCancellationException(runner))
                prev?.join()
                previous = job
                previousPriority = priority
                true
            } else {
                false
            }
        }

        suspend fun handle(job: Job) {
            mutex.withLock {
                if (job === previous) previous = null
            }
        }
    }
}
