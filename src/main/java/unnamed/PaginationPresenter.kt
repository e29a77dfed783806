/*
 * Tracks whether a paged list is loading and has more pages. Starting pagination arms a 500 ms
 * timer, and each retry raises a shared attempt count and restarts that timer. Loading ends when
 * the timer fires or when the thirtieth retry arrives, and hasNextPage then records whether that
 * cap was reached.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class PaginationPresenter(
    schedulers: SchedulerProvider,
) : BaseStateStore<PaginationState>(
    schedulers = schedulers,
    model = PaginationState(),
    debugName = "Pagination"
), PaginationContract {
    override val state: PaginationState
        get() = currentState()
    private var attempts = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper when the delay expires, or directly from scheduleRetry once the cap
     * is hit.
     */
    private val retryRunnable = Runnable {
        markAttemptsExhausted()
    }

    companion object {
        private const val RETRY_DELAY_MS = 500L
        private const val MAX_ATTEMPTS = 30
    }

    override fun setHasNextPage(hasNextPage: Boolean) {
        updateStateInDispatchingThread {
            guardState { it.hasNextPage != hasNextPage }
            updateState {
                if (hasNextPage) {
                    it.copy(hasNextPage = hasNextPage)
                } else {
                    // Turning pages off also ends any loading in progress.
                    it.copy(isLoading = false, hasNextPage = hasNextPage)
                }
            }
        }
    }

    override fun startPagination() {
        updateStateInDispatchingThread {
            guardState { !it.isLoading }
            updateState { it.copy(isLoading = true) }
            afterState {
                attempts = 0
                // Removing before posting keeps at most one timer pending.
                handler.removeCallbacks(retryRunnable)
                handler.postDelayed(retryRunnable, RETRY_DELAY_MS)
            }
        }
    }

    override fun clear() {
        updateStateInDispatchingThread {
            updateState { PaginationState() }
            afterState {
                attempts = 0
                // Cancels a pending timer so it cannot end loading on the fresh state.
                handler.removeCallbacks(retryRunnable)
            }
        }
    }

    override fun retryPagination() {
        runOnScheduler { scheduleRetry() }
    }

    private fun scheduleRetry() {
        handler.removeCallbacks(retryRunnable)
        // Example: 29 retries, each within 500 ms, keep reposting the timer, and the 30th fires it
        // at once with hasNextPage kept true.
        if (++attempts == MAX_ATTEMPTS) {
            retryRunnable.run()
        } else {
            handler.postDelayed(retryRunnable, RETRY_DELAY_MS)
        }
    }

    private fun markAttemptsExhausted() {
        // hasNextPage stays true only when MAX_ATTEMPTS was reached before the delay ran out
        val reachedMax = attempts == MAX_ATTEMPTS
        updateStateInDispatchingThread {
            updateState {
                it.copy(isLoading = false, hasNextPage = reachedMax)
            }
            afterState { attempts = 0 }
        }
    }

}
